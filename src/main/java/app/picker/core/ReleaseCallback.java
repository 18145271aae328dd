/*
 * Closes each Releasable passed to b. The constructor arguments are ignored.
 */
package app.picker.core;

public final class ReleaseCallback implements n6.n_2.a_2 {

	public ReleaseCallback(Releasable.Factory factory, long timeMs) {}

	@Override
	public final void b(Object input) {
		((Releasable) input).close();
	}
}

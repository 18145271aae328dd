/*
 * Supplies a new i9.a_2 on each get(), built from the stored context, the component's c() result
 * and the b9.c_2 instance looked up through component.d.
 */
package app.router;

import android.content.Context;

public final class ServiceFactory implements d9.a_2 {
    public final c_2 component;
    public final Context context;

    public ServiceFactory(c_2 component, Context context) {
        this.component = component;
        this.context = context;
    }

    @Override // d9.a_2
    public final Object get() {
        c_2 component = this.component;
        Context context = this.context;
        return new i9.a_2(context, component.c(), (b9.c_2) component.d.a(b9.c_2.class));
    }
}

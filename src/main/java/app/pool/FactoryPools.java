package app.pool;

import app.picker.ViewStateHelper;
import pools.Pool;
import pools.SimplePool;

import android.util.Log;

/**
 * Provides factory methods for constructing opinionated/"managed" Pool instances that manage
 * Poolable objects automatically.
 */
public final class FactoryPools {
    public static final Resetter<Object> NOOP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {}
            };

    /**
     * Returns a pool holding at most {@code limit} objects.
     *
     * <p>The pool will create and return new instances if there is no instance in the base pool to
     * return. If an object implements the {@link Poolable} interface its pool state will be
     * updated on acquire/release automatically.
     *
     * @param <T> the type of the pooled objects.
     */
    public static <T> ManagedPool<T> createPool(int limit, Factory<T> factory) {
        SimplePool<T> pool = new SimplePool<>(limit);
        // All pools made here share one resetter that does nothing.
        return new ManagedPool<>(pool, factory, getNoopResetter());
    }

    public interface Poolable {
        PoolTracker.PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoopResetter() {
        // One shared instance fits every T because reset never uses its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    public static final class ManagedPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ManagedPool(SimplePool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();

            // Base pool is empty: create a new instance
            if (result == null) {
                result = factory.create();
                // The message is only built when verbose logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", ViewStateHelper.newBuilderWith("Created new ").append(result.getClass()).toString());
                }
            }
            // Cleared for new and reused instances alike, and set again on release.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().released = true;
            }
            // Runs before the base pool decides, so the instance is reset even if the pool does
            // not keep it.
            resetter.reset(instance);

            // The result is the base pool's own answer.
            return pool.release(instance);
        }
    }
}

/*
 * Keeps an ordered registry of loader factories keyed by model and data class, and builds loaders
 * from it on demand. build and getModelLoaders walk the entries in order and create a loader from
 * each matching entry's factory. build merges several matches through LoaderFactoryCreator. A
 * factory receives this object and may call build again while it runs, so entriesInUse marks
 * entries that are mid-build and the nested call skips them instead of recursing. Java monitors
 * are reentrant, so these nested synchronized calls on the same thread do not block.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.ih;
import app.core.nb;
import app.core.ob;
import app.core.qb;
import app.core.y7;

public class MultiModelLoaderFactory {
    /**
     * Shared loader returned when every match was skipped as in use; both of its methods return
     * null or false for any input.
     */
    private static final nb<Object, Object> EMPTY_FACTORY = new EmptyLoader();
    /**
     * Order is priority: loaders come back in list order, and prepend and append choose the front
     * or the back.
     */
    private final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
    private static final LoaderFactoryCreator DEFAULT_CREATOR = new LoaderFactoryCreator();
    private final LoaderFactoryCreator multiFactoryCreator;
    private final Pools.Pool<List<Throwable>> pool;
    /**
     * Entries whose factory is currently building, used as the recursion guard across nested build
     * calls.
     */
    private final Set<LoaderEntry<?, ?>> entriesInUse = new HashSet<>();

    public MultiModelLoaderFactory(@NonNull Pools.Pool<List<Throwable>> pool) {
        this(pool, DEFAULT_CREATOR);
    }

    @VisibleForTesting
    public MultiModelLoaderFactory(@NonNull Pools.Pool<List<Throwable>> pool,
                                   @NonNull LoaderFactoryCreator multiFactoryCreator) {
        this.pool = pool;
        this.multiFactoryCreator = multiFactoryCreator;
    }

    private <Model, Data> void addEntry(@NonNull Class<Model> modelClass,
                                        @NonNull Class<Data> dataClass,
                                        @NonNull ob<? extends Model, ? extends Data> factory,
                                        boolean append) {
        LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
        // With entries [A, B], a prepended C gives [C, A, B] and an appended C gives [A, B, C].
        entries.add(append ? entries.size() : 0, entry);
    }

    @NonNull
    public synchronized <Model, Data> nb<Model, Data> build(@NonNull Class<Model> modelClass,
                                                            @NonNull Class<Data> dataClass) {
        try {
            List<nb<Model, Data>> loaders = new ArrayList<>();
            // Set when any entry is skipped as in use, even one that would not match; it decides
            // between the empty loader and the exception below.
            boolean ignoredAnyEntries = false;
            for (LoaderEntry<?, ?> entry : entries) {
                // Skips entries already being built to avoid recursion.
                if (entriesInUse.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    // Marked before the factory runs so a nested build from that factory skips
                    // this entry, and unmarked once it returns.
                    entriesInUse.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    entriesInUse.remove(entry);
                }
            }
            // Several matches become one loader through the creator, and a single match is
            // returned as is. No match with skipped entries yields the shared empty loader; no
            // match at all throws.
            if (loaders.size() > 1) {
                return multiFactoryCreator.build(loaders, pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (ignoredAnyEntries) {
                return emptyModelLoader();
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            // Clears every mark, not just this call's, so a failure inside a nested build leaves
            // no entry stuck as in use before the throwable is rethrown.
            entriesInUse.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model> List<nb<Model, ?>> getModelLoaders(
            @NonNull Class<Model> modelClass) {
        try {
            List<nb<Model, ?>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                if (entriesInUse.contains(entry)) {
                    continue;
                }
                // Matches on model class only, so each matching entry is built whatever its data
                // class.
                if (entry.handlesModel(modelClass)) {
                    entriesInUse.add(entry);
                    loaders.add(this.<Model, Object>build(entry));
                    entriesInUse.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            entriesInUse.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        // Keeps first-seen order and drops duplicates: matching entries with data classes [A, B,
        // A] give [A, B].
        for (LoaderEntry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass, @NonNull ob<? extends Model, ? extends Data> factory) {
        addEntry(modelClass, dataClass, factory, /*append=*/ true);
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull ob<? extends Model, ? extends Data> factory) {
        addEntry(modelClass, dataClass, factory, /*append=*/ false);
    }

    @NonNull
    public synchronized <Model, Data> List<ob<? extends Model, ? extends Data>>
    replace(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ob<? extends Model, ? extends Data> factory) {
        // The new factory goes to the end of the list, behind any other entries that still match.
        List<ob<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    @NonNull
    public synchronized <Model, Data> List<ob<? extends Model, ? extends Data>> remove(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ob<? extends Model, ? extends Data>> factories = new ArrayList<>();
        Iterator<LoaderEntry<?, ?>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            LoaderEntry<?, ?> entry = iterator.next();
            // Uses handles, so entries registered for supertypes of the given classes are removed
            // and returned too.
            if (entry.handles(modelClass, dataClass)) {
                iterator.remove();
                factories.add(this.<Model, Data>getFactory(entry));
            }
        }
        return factories;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private <Model, Data> nb<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
        // Passes this registry to the factory so it can build nested loaders; ih.d is applied to
        // the result before the unchecked cast.
        return (nb<Model, Data>) ih.d(entry.factory.b(this));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private <Model, Data> ob<Model, Data> getFactory(
            @NonNull LoaderEntry<?, ?> entry) {
        return (ob<Model, Data>) entry.factory;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <Model, Data> nb<Model, Data> emptyModelLoader() {
        return (nb<Model, Data>) EMPTY_FACTORY;
    }

    public static class EmptyLoader implements nb<Object, Object> {

        @Nullable
        @Override
        public nb.a<Object> a(@NonNull Object o, int width, int height,
                              @NonNull y7 options) {
            return null;
        }

        @Override
        public boolean b(@NonNull Object o) {
            return false;
        }
    }

    public static class LoaderEntry<Model, Data> {
        private final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ob<? extends Model, ? extends Data> factory;

        public LoaderEntry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                           @NonNull ob<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * An entry's classes must equal or be supertypes of the requested ones: an entry for
         * (Object, InputStream) handles (String, InputStream) but not (Object, Object).
         */
        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(@NonNull Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    /**
     * The two-argument constructor lets a different creator be supplied; this default wraps the
     * loader list and the throwable pool in a qb.
     */
    public static class LoaderFactoryCreator {

        @NonNull
        public <Model, Data> qb<Model, Data> build(
                @NonNull List<nb<Model, Data>> modelLoaders,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            return new qb<>(modelLoaders, throwableListPool);
        }
    }
}

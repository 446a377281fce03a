package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a-\u0010\u0004\u001a\u0004\u0018\u00018\0\"\b\b\0\u0010\u0001*\u00020\0*\u00020\u00002\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0002H\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005\u001a\u001f\u0010\u0007\u001a\u00020\u0006*\u00020\u00002\n\u0010\u0003\u001a\u0006\u0012\u0002\b\u00030\u0002H\u0007\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t"}, d2 = {"Lkotlin/coroutines/CoroutineContext$a;", "E", "Lkotlin/coroutines/CoroutineContext$b;", "key", "a", "(Lkotlin/coroutines/CoroutineContext$a;Lkotlin/coroutines/CoroutineContext$b;)Lkotlin/coroutines/CoroutineContext$a;", "Lkotlin/coroutines/CoroutineContext;", "b", "(Lkotlin/coroutines/CoroutineContext$a;Lkotlin/coroutines/CoroutineContext$b;)Lkotlin/coroutines/CoroutineContext;", "kotlin-stdlib"}, k = 2, mv = {1, 4, 1})
public final class PolymorphicElementsKt {
    @SinceKotlin(version = "1.3")
    @InlineOnly
    @Nullable2
    public static final <E extends CoroutineContext.Element> E getPolymorphicElement(@NonNull2 CoroutineContext.Element element, @NonNull2 CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(element, "$this$getPolymorphicElement");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof PolymorphicKey)) {
            return element.getKey() == key ? (E) element : null;
        }
        PolymorphicKey polymorphicKey = (PolymorphicKey) key;
        CoroutineContext.Element result = null;
        if (polymorphicKey.matches(element.getKey())) {
            CoroutineContext.Element cast = polymorphicKey.castOrNull(element);
            if (cast instanceof CoroutineContext.Element) {
                result = cast;
            }
        }
        return (E) result;
    }

    @SinceKotlin(version = "1.3")
    @InlineOnly
    @NonNull2
    public static final CoroutineContext minusPolymorphicKey(@NonNull2 CoroutineContext.Element element, @NonNull2 CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(element, "$this$minusPolymorphicKey");
        Intrinsics.checkNotNullParameter(key, "key");
        if (!(key instanceof PolymorphicKey)) {
            return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
        }
        PolymorphicKey polymorphicKey = (PolymorphicKey) key;
        return (polymorphicKey.matches(element.getKey()) && polymorphicKey.castOrNull(element) != null) ? EmptyCoroutineContext.INSTANCE : element;
    }
}

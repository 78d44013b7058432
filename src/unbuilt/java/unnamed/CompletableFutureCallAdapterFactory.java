/*
 * Picks a call adapter for return types whose raw type is CompletableFuture and returns null for
 * any other raw type. CompletableFuture<Foo> gets an adapter in mode 0 with Foo.
 * CompletableFuture<Response<Foo>> gets mode 1 with Foo. A raw CompletableFuture or a raw Response
 * goes to ErrorUtils.throwIllegalArgument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {
    @Override // unnamed.CallAdapterFactory
    public final CallAdapter get(Type type, Annotation[] annotations) {
        if (CommonUtils.rawTypeOf(type) != CompletableFuture.class) {
            return null;
        }
        // Example: CompletableFuture<Response<String>> passes both parameterized checks and yields
        // mode 1 with String, while CompletableFuture<String> stops at the Response test with mode
        // 0 and String.
        if (type instanceof ParameterizedType) {
            Type innerType = CommonUtils.typeArgument(0, (ParameterizedType) type);
            if (CommonUtils.rawTypeOf(innerType) != Response.class) {
                return new CompletableFutureCallAdapter(0, innerType);
            }
            if (innerType instanceof ParameterizedType) {
                return new CompletableFutureCallAdapter(1, CommonUtils.typeArgument(0, (ParameterizedType) innerType));
            }
            ErrorUtils.throwIllegalArgument("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        ErrorUtils.throwIllegalArgument("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}

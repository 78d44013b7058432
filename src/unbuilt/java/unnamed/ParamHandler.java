/*
 * Applies one reflected method parameter to an HTTP request draft, with kind choosing how. Kind 0
 * copies every name/value pair of a HeaderList into the request's headers, and any other kind sets
 * the relative URL from the value. A null value fails with an error naming the method and the
 * parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ParamHandler extends ParamApplier {
   public final int kind;
   public final Method method;
   public final int parameterIndex;

   public ParamHandler(Method method, int parameterIndex, int kind) {
      super();
      this.kind = kind;
      this.method = method;
      this.parameterIndex = parameterIndex;
   }

   @Override
   public final void apply(HttpRequestDraft request, Object value) {
      int kind = this.kind;
      int index = 0;
      int parameterIndex = this.parameterIndex;
      Method method = this.method;
      switch(kind) {
         case 0:
            HeaderList headers = (HeaderList)value;
            if(headers == null) {
               throw ReflectionErrors.parameterError(method, parameterIndex, "Headers parameter must not be null.");
            }

            PathBuilder builder = request.headers;
            builder.getClass();
            int size = headers.size();

            while(index < size) {
               builder.add(headers.name(index), headers.value(index));
               ++index;
            }

            return;
         default:
            if(value == null) {
               throw ReflectionErrors.parameterError(method, parameterIndex, "@Url parameter is null.");
            } else {
               // Any object is accepted, and its toString result becomes the relative URL.
               request.relativeUrl = value.toString();
            }
      }
   }
}

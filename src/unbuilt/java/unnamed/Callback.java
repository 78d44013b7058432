/*
 * Receives the outcome of a call: onFailure with the IOException, or onResponse with the response.
 */
package unnamed;

import java.io.IOException;

public interface Callback {
    void onFailure(RealCall realCall, IOException exception);

    void onResponse(Response response);
}

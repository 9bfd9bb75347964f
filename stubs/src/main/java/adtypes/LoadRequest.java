// Stand-in of the ad SDK's ad request.
package adtypes;

import base.RequestBuilder;

public final class LoadRequest {
    public final RequestBuilder params;

    public LoadRequest(RequestBuilder builder) {
        this.params = builder;
    }
}

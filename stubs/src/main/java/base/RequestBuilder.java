// Stand-in of the ad SDK's request builder.
package base;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}

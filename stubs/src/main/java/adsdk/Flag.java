// Stand-in of the ad SDK's flag: a name whose value FlagStore reads.
package adsdk;

public final class Flag {
    public final String name;

    public Flag(String name) {
        this.name = name;
    }
}

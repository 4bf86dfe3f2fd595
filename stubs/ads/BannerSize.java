/*
 * Stand-in for the ads SDK's banner size (outside code), in dp.
 */
package ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

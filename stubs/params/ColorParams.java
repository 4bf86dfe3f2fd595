// Stand-in for an AndroidX Custom Tabs type (types and members only).
package params;

public final class ColorParams {
}

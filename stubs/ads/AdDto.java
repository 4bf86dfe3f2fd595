// Stand-in for a Play services ads type (types and members only).
package ads;

public final class AdDto {
}

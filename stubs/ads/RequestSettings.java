/*
 * Stand-in for the ads SDK's request configuration (outside code); only the child-directed tag
 * (-1 unspecified) is read.
 */
package ads;

import java.util.List;

public final class RequestSettings {
    public final int childDirectedTag;

    public RequestSettings(int childDirectedTag, String maxContentRating, List<String> testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
    }
}

/*
 * Holds track groups, selections, extra info and per-renderer configs, and compares two states one
 * renderer index at a time.
 */
package app.ads;

public final class MessageState {
    public final TrackGroups trackGroups;
    public final SelectionArray selections;
    public final Object info;
    public final RendererConfig[] rendererConfigs;

    /**
     * Only the selection and renderer config at index are compared; trackGroups and info are
     * ignored. A null other gives false, and index must be within both states' arrays.
     */
    public final boolean isEqualAt(MessageState other, int index) {
        if (other == null) {
            return false;
        }
        return ObjectUtil.areEqual(selections.entries[index], other.selections.entries[index])
                && ObjectUtil.areEqual(rendererConfigs[index], other.rendererConfigs[index]);
    }

    public MessageState(TrackGroups trackGroups, SelectionArray selections, SelectionInfo info,
            RendererConfig[] rendererConfigs) {
        this.trackGroups = trackGroups;
        this.selections = selections;
        this.info = info;
        this.rendererConfigs = rendererConfigs;
    }
}

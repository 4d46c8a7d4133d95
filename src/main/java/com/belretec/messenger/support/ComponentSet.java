/*
 * Bundles nine collaborators (a header factory, an items holder, two pager factories and five
 * attachment list adapters) into one object that is handed out as a SessionFactory. Each field is
 * set once in the constructor and never reassigned.
 */
package com.belretec.messenger.support;

public final class ComponentSet implements SessionFactory {
    public final HeaderFactory first;
    public final ItemsHolder second;
    public final PagerFactory third;
    public final AttachmentListAdapter fourth;
    public final PagerFactory fifth;
    public final AttachmentListAdapter sixth;
    public final AttachmentListAdapter seventh;
    public final AttachmentListAdapter eighth;
    public final AttachmentListAdapter ninth;

    /**
     * Arguments are stored exactly as given, with no null checks, in the same order as the fields.
     */
    public ComponentSet(
            HeaderFactory first,
            ItemsHolder second,
            PagerFactory third,
            AttachmentListAdapter fourth,
            PagerFactory fifth,
            AttachmentListAdapter sixth,
            AttachmentListAdapter seventh,
            AttachmentListAdapter eighth,
            AttachmentListAdapter ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final ChangeNotifier createSession(ProgressTarget host, BaseLayer parent) {
        return null;
    }
}

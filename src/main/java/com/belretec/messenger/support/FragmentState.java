/*
 * A mutable record for one fragment entry: its container id, the fragment, whether it is added,
 * four animation resource ids and the current and previous maximum lifecycle states.
 */
package com.belretec.messenger.support;

public final class FragmentState {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int containerId;
    public BaseFragment fragment;
    public boolean added;
    public LifecycleState maxState;
    public LifecycleState oldMaxState;

    public FragmentState(int containerId, BaseFragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.added = false;
        // Both constructors with arguments start the current and previous maximum states at
        // RESUMED.
        this.oldMaxState = this.maxState = LifecycleState.RESUMED;
    }

    /**
     * This overload differs from the two-argument one only in setting added to true.
     */
    public FragmentState(int containerId, BaseFragment fragment, int flag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.added = true;
        this.oldMaxState = this.maxState = LifecycleState.RESUMED;
    }

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public FragmentState() {}
}

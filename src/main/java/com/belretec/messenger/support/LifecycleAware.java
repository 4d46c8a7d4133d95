/*
 * Declares an interface that adds nothing beyond LifecycleComponent.
 */
package com.belretec.messenger.support;

public interface LifecycleAware extends LifecycleComponent {

}

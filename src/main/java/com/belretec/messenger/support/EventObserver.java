/*
 * Passes values from an upstream flow into a branding view model. The kind fixed at construction
 * decides what happens: kind 0 turns component results into view model events, and any other kind
 * pushes the value into the view model's state.
 */
package com.belretec.messenger.support;

import kotlin.Unit;

public final class EventObserver implements Transformer {
    public final int kind;
    public final BrandingViewModel viewModel;

    public EventObserver(BrandingViewModel brandingViewModel, int kind) {
        this.kind=kind;
        this.viewModel=brandingViewModel;
    }

    @Override
    public Object transform(Object object, Continuation continuation) {
        switch (this.kind){
            case 0:{
                BaseComponent component = (BaseComponent) object;
                boolean loaded = component instanceof LoadedComponent;
                androidx.lifecycle.c events = this.viewModel.events;
                ComponentEvent event;
                if (loaded) {
                    event = new ContentState((LoadedComponent) component);
                    events.c(event);
                } else if (component instanceof FailedComponent) {
                    event = new ErrorEvent(((FailedComponent) component).error);
                    events.c(event);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 comes here and casts the value to a placeholder, so a value
            // of another type throws ClassCastException.
            default:{
                PlaceholderBase placeholderBase = (PlaceholderBase) object;
                this.viewModel.state.c(placeholderBase);
                return Unit.INSTANCE;
            }
        }
    }
}

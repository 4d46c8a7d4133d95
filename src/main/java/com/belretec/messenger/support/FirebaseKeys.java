/*
 * Gathers static helpers for view configuration and attribute maps. configureView wraps a freshly
 * initialised ViewState in a ParamsBuilder, lets a caller block fill it and applies the result to
 * a view. createFrom and replaceElement produce an AttributeMapBuilder holding an ItemCollection
 * wrapped in an Attribute. createFrom starts one from nothing. replaceElement drops the attribute
 * found at the logger's level slot and adds the new one if it has content, building a new builder
 * from a new list when the contents change.
 */
package com.belretec.messenger.support;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class FirebaseKeys {
    /**
     * Sixteen key names; EMPTY_VALUES below has the same count.
     */
    public static final String[] RESERVED_KEYS = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "gbraid", "session_number", "session_id"};

    public static final String[] EMPTY_VALUES = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    public static final void configureView(View view, Function1 block) {
        ParamsBuilder builder = new ParamsBuilder();
        ViewState state = new ViewState(26);
        // The property sets and entry list are set up before the block runs, because the block
        // works on this state through the builder.
        state.primaryProperties = new PropertySet();
        state.secondaryProperties = new PropertySet();
        state.entries = new ArrayList<>();
        builder.state = state;
        block.invoke(builder);
        // Read back from the builder after the block, so a state the block swapped in is the one
        // applied.
        ViewState viewState = builder.state;
        viewState.apply(view);
    }

    public static final AttributeMapBuilder replaceElement(AttributeMapBuilder attributeMapBuilder, ItemCollection element) {
        Intrinsics.checkNotNullParameter(attributeMapBuilder, "<this>");
        ItemCollection element2 = AttributeUtils.getItemCollection(attributeMapBuilder);
        // Reference comparison: passing the collection already stored returns the same builder
        // untouched.
        if (element2 == element) {
            return attributeMapBuilder;
        }
        PropertyRef propertyRef = AttributeUtils.PROPERTIES[0];
        WorkLogger workLogger = AttributeUtils.LOGGER;
        workLogger.getClass();
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        Attribute attribute = (Attribute) attributeMapBuilder.attributes.get(workLogger.level);
        AttributeMapBuilder attributeMapBuilder2 = attributeMapBuilder;
        if (attribute != null) {
            AttributeMapBuilder removeElement = attributeMapBuilder;
            // Filtering keeps every attribute not equal to the old one; a new builder is made only
            // if something was removed, otherwise the original stays.
            if (!attributeMapBuilder.isEmpty()) {
                Iterable attributes = attributeMapBuilder.attributes;
                ArrayList attributes2 = new ArrayList();
                for (Object next : attributes) {
                    if (!Intrinsics.areEqual((Attribute) next, attribute)) {
                        attributes2.add(next);
                    }
                }
                if (attributes2.size() != attributeMapBuilder.attributes.getSize()) {
                    removeElement = CounterIterator.fromList(attributes2);
                }
            }
            if (removeElement != null) {
                attributeMapBuilder2 = removeElement;
            } else {
                attributeMapBuilder2 = attributeMapBuilder;
            }
        }
        // An empty collection adds nothing, so the result then just lacks the old attribute.
        if (element.iterator().hasNext() || !element.isEmpty()) {
            Attribute newAttribute = new Attribute(element);
            CounterIterator companion = AttributeMapBuilder.ATTRIBUTE_SEED;
            KClass orCreateKotlinClass = Reflection.factory.getOrCreateKotlinClass(Attribute.class);
            companion.getClass();
            String qualifiedName = orCreateKotlinClass.getQualifiedName();
            Intrinsics.checkNotNull(qualifiedName);
            int hashCode = companion.indexOf(qualifiedName);
            // The new attribute goes in only when the slot keyed by the Attribute class name is
            // free; an occupied slot leaves the builder as it stands after removal.
            if (attributeMapBuilder2.attributes.get(hashCode) == null) {
                if (attributeMapBuilder2.isEmpty()) {
                    attributeMapBuilder = new AttributeMapBuilder(ListUtils.singletonList(newAttribute));
                    attributeMapBuilder2 = attributeMapBuilder;

                } else {
                    AttributeMapBuilder addElement = CounterIterator.fromList(CollectionsUtil.plus((Collection) CollectionsUtil.asIterable(attributeMapBuilder2), newAttribute));
                    attributeMapBuilder2 = addElement;

                }
            }
        }
        return attributeMapBuilder2;
    }

    public static final AttributeMapBuilder createFrom(ItemCollection itemCollection) {
        Intrinsics.checkNotNullParameter(itemCollection, "<this>");
        // An empty collection maps to the shared EMPTY builder instead of a one-item list.
        if (itemCollection.isEmpty()) {
            AttributeMapBuilder.ATTRIBUTE_SEED.getClass();
            return AttributeMapBuilder.EMPTY;
        }
        CounterIterator counterIterator = AttributeMapBuilder.ATTRIBUTE_SEED;
        counterIterator.getClass();
        return CounterIterator.fromList(ListUtils.singletonList(new Attribute(itemCollection)));
    }
}

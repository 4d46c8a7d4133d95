/*
 * Describes a dependency-injection component: the type keys it is provided under, the keys it
 * depends on, instantiation and type codes, a factory and published interfaces. The constructor
 * produces a fixed component. The static helpers either return a ComponentBuilder seeded with one
 * key or build a finished component around an existing object. toString renders the keys and codes
 * for diagnostics.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyComponent {
    public final Set dependencies;
    public final int instantiation;
    public final Set interfaces;
    public final String name;
    public final int componentType;
    public final ResultProvider factory;
    public final Set publishedInterfaces;

    public DependencyComponent(String name, Set interfaces, Set dependencies, int instantiation, int componentType, ResultProvider factory, Set publishedInterfaces) {
        this.name = name;
        // The three sets are stored as read-only views, so holders of this component cannot add or
        // remove keys through these fields.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.componentType = componentType;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    /**
     * Seeds a builder with typeKey as its only interface, empty dependency and event sets, a null
     * name and zero instantiation and type codes.
     */
    public static ComponentBuilder builderFor(TypeKey typeKey) {
        TypeKey[] extraKeys = new TypeKey[0];
        ComponentBuilder builder = new ComponentBuilder();
        builder.name = null;
        HashSet interfaces = new HashSet<>();
        builder.interfaces = interfaces;
        builder.dependencies = new HashSet<>();
        builder.instantiation = 0;
        builder.type = 0;
        builder.publishedEvents = new HashSet<>();
        interfaces.add(typeKey);
        for (TypeKey extraKey : extraKeys) {
            BaseCurve.checkNotNull(extraKey, "Null interface");
        }
        Collections.addAll((HashSet) builder.interfaces, extraKeys);
        return builder;
    }

    /**
     * Delegates to the ComponentBuilder constructor with cls and no further interface classes.
     */
    public static ComponentBuilder builderForClass(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    /**
     * Builds a finished component for an existing object: clsType and each entry of clsArr become
     * type keys, and a null entry in clsArr is rejected by checkNotNull. Passing the same class
     * twice yields one key, because the keys go into a HashSet. Dependencies and published
     * interfaces stay empty.
     */
    public static DependencyComponent create(Object instance, Class clsType, Class... clsArr) {
        HashSet interfaces = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet published = new HashSet<>();
        interfaces.add(TypeKey.ofType(clsType));
        for (Class cls : clsArr) {
            BaseCurve.checkNotNull(cls, "Null interface");
            interfaces.add(TypeKey.ofType(cls));
        }
        MenuItemClickListener factory = new MenuItemClickListener(12, instance);
        // Interfaces and dependencies are copied into fresh sets before the constructor wraps
        // them, so the local sets built here are not the ones the component exposes.
        return new DependencyComponent(null, new HashSet<>(interfaces), new HashSet<>(dependencies), 0, 0, factory, published);
    }

    @Override
    public final String toString() {
        // For example, a component with one key K, instantiation 0, type 0 and no dependencies
        // prints as Component<[K]>{0, type=0, deps=[]}.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}

/*
 * Static helpers for layout, flow and type code. applyMatchParentConstraints pins the anchors of a
 * MATCH_PARENT widget to fixed positions in a solver system. asChannelFlow splits a flow into its
 * inner flow plus buffer capacity, overflow policy and context. hasFlag tests bit masks, and
 * createStarProjectedType builds the star-projection type for a type parameter. None of these
 * methods touches shared state, so they can be called in any order.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class LayoutUtils {

   public static final boolean[] FLAGS = new boolean[3];

   /**
    * Resolves MATCH_PARENT sides directly, but only on an axis where the container is not
    * WRAP_CONTENT. A wrapping container has no fixed size to fill. Both resolution fields are
    * reset to -1 first and set to 2 on each axis handled here, so each field shows whether this
    * method fixed that axis.
    */
   public static void applyMatchParentConstraints(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
      ConstraintAnchor left = widget.mLeft;
      ConstraintAnchor right = widget.mRight;
      ConstraintAnchor top = widget.mTop;
      ConstraintAnchor bottom = widget.mBottom;
      widget.mHorizontalResolution = -1;
      widget.mVerticalResolution = -1;
      DimensionBehaviour containerHorizontal = container.mListDimensionBehaviors[0];
      DimensionBehaviour wrapContent = DimensionBehaviour.WRAP_CONTENT;
      if (containerHorizontal != wrapContent && widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_PARENT) {
         widget.mHorizontalResolution = 2;
         // Example: container width 500, left margin 10 and right margin 20 pin left at 10 and
         // right at 480, giving x 10 and width 470.
         int leftPosition = left.mMargin;
         int rightPosition = container.getWidth() - right.mMargin;
         left.mSolverVariable = system.createObjectVariable(left);
         right.mSolverVariable = system.createObjectVariable(right);
         system.addEquality(left.mSolverVariable, leftPosition);
         system.addEquality(right.mSolverVariable, rightPosition);
         widget.mX = leftPosition;
         int width = rightPosition - leftPosition;
         widget.mWidth = width;
         // A minimum width larger than the span only widens mWidth. The anchors stay pinned at the
         // margins, so the width can exceed the gap between them.
         int minWidth = widget.mMinWidth;
         if (width < minWidth) {
            widget.mWidth = minWidth;
         }
      }

      if (container.mListDimensionBehaviors[1] != wrapContent && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_PARENT) {
         widget.mVerticalResolution = 2;
         // Mirrors the horizontal case: top is pinned at its margin, and bottom at the container
         // height minus its margin.
         int topPosition = top.mMargin;
         int bottomPosition = container.getHeight() - bottom.mMargin;
         top.mSolverVariable = system.createObjectVariable(top);
         bottom.mSolverVariable = system.createObjectVariable(bottom);
         system.addEquality(top.mSolverVariable, topPosition);
         system.addEquality(bottom.mSolverVariable, bottomPosition);
         // 8 is the GONE visibility
         if (widget.mBaselineDistance > 0 || widget.mVisibility == 8) {
            // The baseline is pinned baseline-distance below top, so top 10 and distance 16 give
            // 26. A GONE widget gets a baseline variable even without a positive distance.
            ConstraintAnchor baseline = widget.mBaseline;
            baseline.mSolverVariable = system.createObjectVariable(baseline);
            system.addEquality(widget.mBaseline.mSolverVariable, widget.mBaselineDistance + topPosition);
         }

         widget.mY = topPosition;
         int height = bottomPosition - topPosition;
         widget.mHeight = height;
         // As with width, mMinHeight only raises mHeight and does not move the pinned anchors.
         int minHeight = widget.mMinHeight;
         if (height < minHeight) {
            widget.mHeight = minHeight;
         }
      }

   }

   // Unwraps a channel flow's operators and keeps its buffer settings where it has any.
   public static final SharingConfig asChannelFlow(Flow upstream) {
       // The default capacity is one less than Go.b, floored at 0. A value of 64 gives 63, and any
       // value of 1 or less gives 0.
       int defaultCapacity = Go.b;
       int capacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
       // Only a ChannelFlow whose dropChannelOperators returns non-null has its settings carried
       // over. Any other flow is wrapped as it is, with SUSPEND and an empty context.
       if (upstream instanceof ChannelFlow) {
          ChannelFlow channelFlow = (ChannelFlow) upstream;
          Flow innerFlow = channelFlow.dropChannelOperators();
          if (innerFlow != null) {
             BufferOverflow onBufferOverflow = channelFlow.onBufferOverflow;
             int flowCapacity = channelFlow.capacity;
             // Any capacity other than -3, -2 and 0 is kept, including -1 and positive values. For
             // those three, capacity becomes 0 when it was 0 or when the policy is not SUSPEND; -2
             // with DROP_OLDEST gives 0. Only -2 or -3 with SUSPEND keeps the default derived from
             // Go.b.
             if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                capacity = flowCapacity;
             } else if (onBufferOverflow != BufferOverflow.SUSPEND || flowCapacity == 0) {
                capacity = 0;
             }
             CoroutineContext context = channelFlow.context;
             return new SharingConfig(capacity, onBufferOverflow, context, innerFlow);
          }
       }
       BufferOverflow suspend = BufferOverflow.SUSPEND;
       EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
       return new SharingConfig(capacity, suspend, emptyContext, upstream);
   }


    /**
     * True only when every bit of value is set in info. info 6 with value 2 gives true, while
     * value 3 gives false because the lowest bit is clear. A value of 0 always gives true.
     */
    public static final boolean hasFlag (int info, int value){
        return (info & value) == value;
    }


   /**
    * Builds the type that a star projection of descriptor stands for. The type constructors of
    * every type parameter declared by the owning class or function go to a substitutor, which
    * rewrites the upper bound picked by ss.D in OUT variance. If substitution returns null, the
    * built-ins' default bound is used instead. An owner that is neither a classifier with type
    * parameters nor a function throws IllegalArgumentException.
    */
   public static final KotlinType createStarProjectedType(TypeParameterDescriptor descriptor) {
       Intrinsics.checkNotNullParameter(descriptor, "<this>");
       DeclarationDescriptor container = descriptor.getContainingDeclaration();
       Intrinsics.checkNotNullExpressionValue(container, "getContainingDeclaration(...)");
       KotlinType type;
       // The two branches differ only in where the parameter list comes from, so any change to the
       // substitution must be made in both.
       if (container instanceof ClassifierDescriptorWithTypeParameters) {
          List parameters = ((ClassifierDescriptorWithTypeParameters) container).getTypeConstructor().getParameters();
          Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
          Iterable parameterIterable = (Iterable)parameters;
          ArrayList typeConstructors = new ArrayList(us.m(parameterIterable, 10));
          Iterator iterator = parameterIterable.iterator();

          while(iterator.hasNext()) {
             Object parameter = iterator.next();
             TypeConstructor typeConstructor = ((TypeParameterDescriptor)parameter).getTypeConstructor();
             Intrinsics.checkNotNullExpressionValue(typeConstructor, "getTypeConstructor(...)");
             typeConstructors.add(typeConstructor);
          }

          List upperBounds = descriptor.getUpperBounds();
          Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
          // builtIns is fetched before substitution but is used only when substitution returns
          // null.
          KotlinBuiltIns builtIns = tG.e(descriptor);
          TypeSubstitutor substitutor = new TypeSubstitutor(new n71(typeConstructors));
          type = substitutor.substitute((KotlinType)ss.D(upperBounds), Variance.OUT_VARIANCE);
          if (type == null) {
             type = builtIns.getDefaultBound();
          }
       } else {
          if (!(container instanceof FunctionDescriptor)) {
             throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
          }

          List typeParameters = ((FunctionDescriptor) container).getTypeParameters();
          Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
          Iterable parameterIterable = (Iterable)typeParameters;
          ArrayList typeConstructors = new ArrayList(us.m(parameterIterable, 10));
          Iterator iterator = parameterIterable.iterator();

          while(iterator.hasNext()) {
             Object parameter = iterator.next();
             TypeConstructor typeConstructor = ((TypeParameterDescriptor)parameter).getTypeConstructor();
             Intrinsics.checkNotNullExpressionValue(typeConstructor, "getTypeConstructor(...)");
             typeConstructors.add(typeConstructor);
          }

          List upperBounds = descriptor.getUpperBounds();
          Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
          KotlinBuiltIns builtIns = tG.e(descriptor);
          TypeSubstitutor substitutor = new TypeSubstitutor(new n71(typeConstructors));
          type = substitutor.substitute((KotlinType)ss.D(upperBounds), Variance.OUT_VARIANCE);
          if (type == null) {
             type = builtIns.getDefaultBound();
          }
       }

       return type;
    }

}

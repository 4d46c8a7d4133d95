/*
 * Routes one incoming value to one of many unrelated handlers, chosen by the case index fixed at
 * construction. The handlers cover screen and view-model updates, navigation, completing or
 * cancelling asynchronous work, looking up classes during deserialization, and loading preferences
 * into properties. Each case casts self, captured and the incoming event to the types it needs, so
 * the object must be built with values that match its case index or invoke fails with a
 * ClassCastException. Most cases return Unit; cases 0, 1, 10, 18, 19, 20 and 23 return a computed
 * value or null. The instance keeps no state of its own between calls.
 */
package com.belretec.messenger.support

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.vm.GameBaseViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MatchesDataResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddressUpdateResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress.ChangeAddressViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [self] and [captured] are the values it was created with.
 */
class EventConsumer(val self: Any?, val caseIndex: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes the case index at 14, so invoke ignores its argument and calls the given listener with
     * the stored item.
     */
    constructor(listener: Function1<Any?, Any?>, item: SelectableItem) : this(listener as Lambda<*>, 14, item)

    /**
     * The event's type depends on caseIndex, and any index without its own branch falls through to
     * the else branch, which expects an Event holding a subscription id.
     */
    override fun invoke(event: Any?): Any? {
        when (caseIndex) {
            // Completes a ListenerHolder from a finished DeferredJob: a null throwable means
            // normal completion, a CancellationException means cancellation, and any other
            // throwable becomes the holder's exception.
            7 -> {
                val error = event as Throwable?
                val holder = self as ListenerHolder
                if (error != null) {
                    // The holder is marked cancelled first, and the delegate future is cancelled
                    // with interruption; only when that cancel succeeds are key, future and
                    // cancellationTarget cleared, so a failed cancel leaves those references in
                    // place.
                    if (error is CancellationException) {
                        holder.cancelled = true
                        val future = holder.future
                        if (future != null && future.delegate.cancel(true)) {
                            holder.key = null
                            holder.future = null
                            holder.cancellationTarget = null
                        }
                    } else {
                        holder.setException(error)
                    }
                } else {
                    // The job's state is read only after completion; a Loading state here means
                    // the callback ran too early and throws, a Failure rethrows its own cause, and
                    // any other state is unboxed before being set on the holder.
                    val value = (captured as DeferredJob).state()
                    if (value is Loading) throw IllegalStateException("This job has not completed yet")
                    if (value is Failure) throw value.cause
                    holder.set(StateUtils.unboxState(value))
                }
                return Unit
            }
            // The price data is stored on the feed view model before the continuation is resumed,
            // so code that resumes after the suspension already sees friendReferralPrice set.
            6 -> {
                val data = (event as FriendReferralPriceResponse).data
                (self as ContentWallFeedViewModel).friendReferralPrice = data
                (captured as ContinuationSlot).resume(Unit)
                return Unit
            }
            // The event is the chosen position in ratingsList, so it must be a valid index there;
            // the matching rating text is shown, the action button is enabled, the index is stored
            // as selectedRating and the popup is dismissed.
            24 -> {
                val index = (event as Number).toInt()
                val fragment = self as ParentFragment
                val holder = fragment.binding()
                val ratings = fragment.ratingsList
                (holder.contentView as TextView).text = ratings[index] as CharSequence
                (fragment.binding().actionView as Button).isEnabled = true
                fragment.selectedRating = index
                (captured as PopupWindow).dismiss()
                return Unit
            }
            // The platform cancellation signal is cancelled first, then the job is cancelled with
            // a null cause.
            8 -> {
                (self as CancellationSignal).cancel()
                (captured as DeferredJob).cancel(null)
                return Unit
            }
            // The response is only cast and not read; loading receives Event(false) and message
            // receives the captured text.
            3 -> {
                event as GeneralResponse
                self as BestChatViewModel
                self.loading.c(Event(false))
                self.message.c(Event(captured as String))
                return Unit
            }
            // Removes the captured runnable from the holder's handler, so a post that has not yet
            // run is dropped.
            16 -> {
                self as PostedHolder
                self.handler.removeCallbacks(captured as PostedRunnable)
                return Unit
            }
            // Used through the secondary constructor: self is the listener and captured the
            // SelectableItem it receives.
            14 -> {
                (self as Function1<Any?, Any?>).invoke(captured as SelectableItem)
                return Unit
            }
            // Builds a LaunchedClickBlock from the fragment and the captured search binding and
            // passes it to the fragment's lifecycle scope.
            9 -> {
                val fragment = self as ViewBindingHolder
                val scope: LifecycleCoroutineScopeImpl = LifecycleScopes.lifecycleScope(fragment)
                scope.a(LaunchedClickBlock(fragment, captured as SearchFragmentBinding, null))
                return Unit
            }
            // Maps a back-stack entry through the navigator: a missing destination or a null
            // navigate result gives null, an unchanged destination returns the same entry, and a
            // different target gets a new entry with arguments merged from the old one.
            23 -> {
                val entry = event as BackStackItem
                val destination = entry.destination ?: return null
                val arguments: Bundle? = entry.arguments()
                val navigator = self as DestinationNavigator
                val target = navigator.navigate(destination, arguments, captured as NavigationOptions?) ?: return null
                // Returning the original entry here keeps it as it is when navigation did not
                // replace the destination.
                if (target == destination) return entry
                val state = navigator.state()
                val mergedArguments = target.mergedArguments(entry.arguments())
                val controller = state.controller
                // The new entry takes its context, host state and view model from the navigator
                // state's controller.
                return BackStackItems.create(controller.context, target, mergedArguments, controller.hostState(), controller.viewModel)
            }
            // Looks up an enum entry by name in the table; a name with no stored entry returns
            // null rather than a class.
            10 -> {
                val name = event as Name
                val table = self as EnumEntryTable
                val entry = (table.entriesByName as LinkedHashMap<*, *>)[name] as EntryProto?
                return entry?.let {
                    val owner = captured as DeserializedClass
                    SyntheticClasses.createEnumEntry(
                        (owner.context.components as DeserializationParts).storage, owner, name,
                        table.memberNames as LazyValue,
                        LazyAnnotations((owner.context.components as DeserializationParts).storage, SwitchLambda(owner, 28, it)),
                        SourceElements.NONE
                    )
                }
            }
            // Clears loading, then either hands the updated address on or, when the response data
            // is null, raises an error built from a localized string read through the captured
            // Context.
            5 -> {
                val response = event as ShippingAddressUpdateResponse
                self as ChangeAddressViewModel
                self.loading.c(Event(false))
                if (response.data != null)
                    self.updatedAddress.c(Event(response.data))
                else {
                    self.error.c(Event(ErrorMessage((captured as Context).resources.getString(R.string.we_are_sorry))))
                }
                return Unit
            }
            // Runs the holder's secondary action for the captured card; case 25 is the same call
            // with the primary action.
            26 -> {
                ((self as ItemActionsHolder).secondaryAction as ItemActionReference).invoke(captured as CardItem)
                return Unit
            }
            // Resolves a type reference by index in a set order: an entry in the optional
            // overrides map wins, then the captured array, then TypeReference.EMPTY.
            0 -> {
                val index = (event as Number).toInt()
                val overrides = self as IndexedTypeOverrides?
                if (overrides != null) {
                    val reference = overrides.byIndex.get(index) as TypeReference?
                    if (reference != null) return reference
                }
                // The array is used only for 0 through size minus one; with three references,
                // index 2 returns the third one, while index 3 or -1 with no override returns
                // EMPTY.
                if (index >= 0) {
                    val references = captured as Array<TypeReference>
                    if (index <= references.size - 1) return references[index]
                }
                return TypeReference.EMPTY
            }
            // A null Event content leaves both views unchanged; otherwise an empty list shows the
            // empty view and hides the list.
            13 -> {
                val matches = (event as Event<*>).content() as ArrayList<*>?
                if (matches != null) {
                    val screen = self as ListScreenBinding
                    if (matches.isEmpty()) {
                        screen.emptyView.visibility = View.VISIBLE
                        screen.listView.visibility = View.GONE
                    } else {
                        screen.emptyView.visibility = View.GONE
                        screen.listView.visibility = View.VISIBLE
                        val fragment = captured as MatchesFragmentHolder
                        val adapter = fragment.adapter
                        // The adapter's own backing list is cleared and refilled with the new
                        // matches before it is submitted and a full data change is signalled.
                        val items = adapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(matches)
                        adapter.submitList(items)
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            // Handles one property of the store per call; the property's return type is compared
            // with the non-null types Boolean, Float, Int, Long and String, and any other type is
            // left alone.
            27 -> {
                val property = event as Property
                val type = property.returnType()
                val factory = ReflectionFactories.factory
                val noArguments = NoArguments
                val preferences = captured as SharedPreferences
                val store = self as PreferenceStore
                // Reads the stored preference matching the property's type and writes it back through the setter.
                when (type) {
                    TypeFactories.typeOf(factory.classOf(Boolean::class.java), noArguments, false, noArguments) -> {
                        val setter = property.setter()
                        // The property's current value is the default passed to the preferences,
                        // so a missing key leaves it as it is; an Int property valued 5 with no
                        // stored key reads back 5 and is set to 5.
                        val current = (property.getter() as CallableRef).callWith(arrayOf<Any?>(store)) as Boolean
                        (setter as CallableRef).callWith(arrayOf<Any?>(store, preferences.getBoolean(property.name, current)))
                    }
                    TypeFactories.typeOf(factory.classOf(Float::class.java), noArguments, false, noArguments) -> {
                        val setter = property.setter()
                        val current = (property.getter() as CallableRef).callWith(arrayOf<Any?>(store)) as Float
                        (setter as CallableRef).callWith(arrayOf<Any?>(store, preferences.getFloat(property.name, current)))
                    }
                    TypeFactories.typeOf(factory.classOf(Int::class.java), noArguments, false, noArguments) -> {
                        val setter = property.setter()
                        val current = (property.getter() as CallableRef).callWith(arrayOf<Any?>(store)) as Int
                        (setter as CallableRef).callWith(arrayOf<Any?>(store, preferences.getInt(property.name, current)))
                    }
                    TypeFactories.typeOf(factory.classOf(Long::class.java), noArguments, false, noArguments) -> {
                        val setter = property.setter()
                        val current = (property.getter() as CallableRef).callWith(arrayOf<Any?>(store)) as Long
                        (setter as CallableRef).callWith(arrayOf<Any?>(store, preferences.getLong(property.name, current)))
                    }
                    TypeFactories.typeOf(factory.classOf(String::class.java), noArguments, false, noArguments) -> {
                        val setter = property.setter()
                        val current = (property.getter() as CallableRef).callWith(arrayOf<Any?>(store)) as String
                        (setter as CallableRef).callWith(arrayOf<Any?>(store, preferences.getString(property.name, current)))
                    }
                    else -> {
                    }
                }
                return Unit
            }
            // Decides whether an annotation is kept for a type position and returns a Boolean.
            1 -> {
                val holder = captured as TypeHolder
                val qualifierContext = self as QualifierContext
                val annotation = event as AnnotationItem
                // A type-use annotation wrapper, or any wrapper in a type-parameter-bounds
                // position, is accepted at once without looking at the type.
                if (annotation is TypeAnnotationWrapper) {
                    if (annotation.isTypeUseAnnotation) return true
                    if (qualifierContext.position == QualifierApplicability.TYPE_PARAMETER_BOUNDS) return true
                }
                // Otherwise the holder's type must be present, its classifier must be found by
                // BuiltInClasses.lookup, and the annotation's TARGET argument must list TYPE; if
                // any of these checks fails the result is false.
                val type = holder.type
                if (type != null) {
                    val classifier = (type as ResolvedType).typeConstructor().declaration()
                    if (classifier != null && BuiltInClasses.lookup(classifier) != null) {
                        val targetValue = AnnotationArguments.argumentValue(annotation, ArgumentNames.TARGET)
                        if (targetValue != null) {
                            val targets = AnnotationArguments.enumEntryNames(targetValue, false)
                            if (!targets.isEmpty()) {
                                for (target in targets) {
                                    if (target as String == "TYPE") return true
                                }
                            }
                        }
                    }
                }
                return false
            }
            // Sets up navigation options: enter and exit animations are always reset to 0, and
            // pop-up settings are changed only when the destination is a graph.
            22 -> {
                val options = event as RouteOptions
                val animations = options.animations
                animations.enter = 0
                animations.exit = 0
                val destination = self as Destination
                if (destination is DestinationGraph) {
                    // The walk follows NavSteps.PARENT from this destination and ends the callback
                    // early when it finds a match.
                    val iterator = SequenceUtils.iterate(destination, NavSteps.PARENT).iterator()
                    val controller = captured as NavigationController
                    // Stops when the current entry's parent graph lies in this graph's hierarchy.
                    while (iterator.hasNext()) {
                        val node = iterator.next() as Destination
                        val current = (controller.backStack.lastEntry() as BackStackItem?)?.destination
                        if (node == current?.parent) return Unit
                    }
                    // Reaching this line means no match was found, and a graph must already be set
                    // on the controller.
                    val graph = controller.graph
                        ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    // The pop-up target is the last node reached from the graph's start node along
                    // NavSteps.START, and popping is inclusive, so that node is removed too.
                    options.popUpToId = (SequenceUtils.lastOf(SequenceUtils.iterate(graph.findNode(graph.startId, true), NavSteps.START)) as Destination).id
                    options.popUpToInclusive = true
                }
                return Unit
            }
            // Clears loading; an empty address list becomes an error carrying the captured
            // message, and a non-empty list is handed to addresses.
            4 -> {
                val addresses = event as ArrayList<*>
                self as ChangeAddressViewModel
                self.loading.c(Event(false))
                if (addresses.isEmpty()) {
                    self.error.c(Event(ErrorMessage(captured as String)))
                } else {
                    self.addresses.c(Event(addresses))
                }
                return Unit
            }
            // An accessor whose own name matches gives a one-element collection with itself; any
            // other name gives the scope's functions of that name followed by the inherited ones.
            18 -> {
                val name = event as Name
                val member: NamedMember = self as AccessorProperty
                return if (member.name == name) {
                    CollectionBuilders.listOfOne(member) as Collection<*>
                } else {
                    val scope = captured as JavaClassScope
                    CollectionOps.plus(JavaClassScope.functionsNamed(scope, name), JavaClassScope.inheritedFunctionsNamed(scope, name))
                }
            }
            // Clears loading and pairs the captured game response with the received matches in one
            // MatchesDataResponse.
            15 -> {
                val matches = event as ArrayList<*>
                self as GameBaseViewModel
                self.loading.c(Event(false))
                self.matchesData.c(Event(MatchesDataResponse(captured as GameResponse, matches)))
                return Unit
            }
            // Finds the class for a name in a package scope: first as a compiled binary class to
            // deserialize, and if none is found, as a plain class loaded by name; null means no
            // class was found.
            20 -> {
                val request = event as ClassRequest
                val scope = self as PackageClassScope
                val classKey = ClassKey(scope.packageFragment.packageName, request.name)
                val context = captured as ResolverContext
                val components = context.components as ResolverComponents
                var sourceClass = request.sourceClass
                // With a source class, the binary class is loaded by that class's qualified name
                // through the binary finder's class loader; without one, the finder searches by
                // the package and name key.
                val lookup: TaggedValue? = if (sourceClass != null) {
                    PackageClassScope.metadataVersion(scope)
                    val binaryFinder = components.binaryClassFinder
                    val loaded = ClassLoading.tryLoadClass(binaryFinder.classLoader as ClassLoader, sourceClass.fqName().asString())
                    if (loaded != null) {
                        val binary = BinaryClassFactory.fromClass(loaded)
                        if (binary != null) TaggedValue(15, binary) else null
                    } else {
                        null
                    }
                } else {
                    components.binaryClassFinder.findBinaryClass(classKey, PackageClassScope.metadataVersion(scope))
                }
                val binaryClass = if (lookup != null) lookup.value as BinaryClass? else null
                val foundKey = if (binaryClass != null) ReflectClassIds.classKeyOf(binaryClass.loadedClass) else null
                // Lookup continues only when there is no binary class key, or when the key is
                // top-level (its parent path is the root) and not local; any other key returns
                // null at the end.
                if (foundKey == null || foundKey.relativePath.parent().isRoot() && !foundKey.isLocal) {
                    var result: LookupResult = NotFound
                    if (binaryClass != null) {
                        // Only a CLASS header is deserialized, and only when class data can be
                        // read; other header kinds are marked Skipped and end in null.
                        if (binaryClass.header.kind == HeaderKind.CLASS) {
                            val deserializer = (scope.context.components as ResolverComponents).deserializer
                            val classData = deserializer.readClassData(binaryClass)
                            val declaration = if (classData == null) {
                                null
                            } else {
                                val parts = deserializer.components()
                                parts.classDeserializer.deserialize(ReflectClassIds.classKeyOf(binaryClass.loadedClass), classData)
                            }
                            if (declaration != null) result = Found(declaration)
                        } else {
                            result = Skipped
                        }
                    }
                    if (result is Found) return result.declaration
                    if (result !is Skipped) {
                        if (result !is NotFound) throw UnmatchedBranchException(7)
                        // If no source class came with the request, one is loaded by its binary
                        // name, with dots in nested names turned into dollar signs: package a.b
                        // with Outer.Inner gives a.b.Outer$Inner, and the root package gives just
                        // Outer$Inner.
                        if (sourceClass == null) {
                            val finder = components.classFinder
                            val packagePath = classKey.packagePath()
                            val relative = StringUtils.replaceChar(classKey.relativeName().asString(), '.', '$')
                            val className = if (!packagePath.isRoot()) packagePath.asString() + "." + relative else relative
                            val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                            sourceClass = if (loaded != null) LoadedJavaClass(loaded) else null
                        }
                        if (ClassOrigin.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(sourceClass).append("\nClassId: ").append(classKey)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            PackageClassScope.metadataVersion(scope)
                            val binaryFinder = components.binaryClassFinder
                            val loaded = ClassLoading.tryLoadClass(binaryFinder.classLoader as ClassLoader, sourceClass!!.fqName().asString())
                            val binary = if (loaded != null) BinaryClassFactory.fromClass(loaded) else null
                            val binaryLookup = if (binary != null) TaggedValue(15, binary) else null
                            val message = builder.append(if (binaryLookup != null) binaryLookup.value as BinaryClass? else null)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(BinaryLookups.lookupBinaryClass(components.binaryClassFinder, classKey, PackageClassScope.metadataVersion(scope)))
                                .append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        val fqName = sourceClass?.fqName()
                        // A stub is returned only when the class's qualified name is not the root
                        // and its parent equals this scope's package name.
                        if (fqName != null && !fqName.isRoot()) {
                            val packageFragment = scope.packageFragment
                            if (fqName.parent() == packageFragment.packageName) {
                                return JavaClassStub(context, packageFragment, sourceClass!!, null)
                            }
                        }
                    }
                }
                return null
            }
            // Opens a conversation: it counts as empty when it has no last message and as closed
            // when its state is CLOSED, and it carries a display name and avatar only for a
            // KnownParticipant.
            11 -> {
                val router = (self as ConversationsScreen).router()
                val conversation = captured as Conversation
                val isEmpty = conversation.lastMessage == null
                val isClosed = conversation.state == ConversationState.CLOSED
                val participant = conversation.participant
                val displayName: String?
                val avatarUrl: String?
                if (participant is KnownParticipant) {
                    val details = participant.details
                    displayName = details.displayName
                    avatarUrl = details.avatarUrl
                } else {
                    displayName = null
                    avatarUrl = null
                }
                router.navigate(OpenConversation(ConversationArgs(conversation.id, isEmpty, isClosed, displayName, avatarUrl)))
                return Unit
            }
            // Resolves a nested classifier by name, checking in turn declared nested classes,
            // generated classes and enum entry fields; the first set that contains the name
            // decides, and no result gives null.
            19 -> {
                val name = event as Name
                val scope = self as JavaClassScope
                val context = captured as ResolverContext
                val owner = scope.ownerClass
                if ((scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val components = context.components as ResolverComponents
                    // The nested key is built from the owner's class key, and a class is loaded
                    // under its binary name with dollar signs, the same way as in case 20.
                    val classKey = ClassIds.classKeyOf(owner)!!.createNested(name)
                    val finder = components.classFinder
                    val packagePath = classKey.packagePath()
                    val relative = StringUtils.replaceChar(classKey.relativeName().asString(), '.', '$')
                    val className = if (!packagePath.isRoot()) packagePath.asString() + "." + relative else relative
                    val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                    val javaClass = if (loaded != null) LoadedJavaClass(loaded) else null
                    if (javaClass != null) {
                        return JavaClassStub(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    // Generated classes are collected for the name; zero gives null, exactly one
                    // is returned, and two or more throw because the name would be ambiguous.
                    val collector = ClassCollector()
                    ((context.components as ResolverComponents).classGenerator as SyntheticClassGenerator)
                        .generateNestedClasses(context, owner, name, collector)
                    val generated = CollectionBuilders.build(collector)
                    val count = generated.count()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        return CollectionOps.single(generated) as ClassDeclaration
                    }
                } else {
                    // An enum entry field becomes a synthetic enum entry class whose member names
                    // are computed lazily through a ClassScopeLambda with case 2 and whose
                    // annotations and source come from the field.
                    val field = (scope.enumEntryFields.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val storage = (context.components as ResolverComponents).storage
                        val memberNames = LazyValue(storage, ClassScopeLambda(scope, 2), 0)
                        val components = context.components as ResolverComponents
                        val annotations = CommonHelpers.annotationsOf(context, field)
                        val source = components.sourceFactory.sourceFor(field)
                        return SyntheticClasses.createEnumEntry(components.storage, scope.ownerClass, name, memberNames, annotations, source)
                    }
                }
                return null
            }
            // Refreshing and loading are always turned off and loaded is always set to true,
            // whether the list is empty or not; an empty list shows the empty result through the
            // captured Context.
            21 -> {
                val matches = event as ArrayList<*>
                self as MatchesViewModel
                self.refreshing.update(false)
                self.loading.c(Event(false))
                if (matches.isEmpty())
                    self.showEmptyResult(captured as Context)
                else {
                    self.hasMatches.update(true)
                    self.showMatches(matches)
                }
                self.loaded.update(true)
                return Unit
            }
            // The cause goes to the error handler before the channel is closed with the same
            // cause.
            28 -> {
                val cause = event as Throwable?
                (self as ErrorHandlerHolder).invoke(cause)
                val pending = captured as PendingElements
                (pending.channel as ElementChannel).close(cause)

                // Buffered elements are drained after closing, and each is passed to the
                // undelivered handler until tryReceive returns null or a FailedResult.
                var element = (pending.channel as ElementChannel).tryReceive()
                while (element != null && element !is FailedResult) {
                    ElementHandlers.undelivered.handle(element, cause)
                    element = (pending.channel as ElementChannel).tryReceive()
                }
                return Unit
            }
            25 -> {
                ((self as ItemActionsHolder).primaryAction as ItemActionReference).invoke(captured as CardItem)
                return Unit
            }
            // Calls the list view's f0 with the item position plus one, so position 4 passes 5,
            // then launches an ItemScrollBlock for the item and holder in the captured fragment's
            // lifecycle scope.
            2 -> {
                val target = event as PositionItem
                val holder = self as ListHolder
                (holder.contentView as RecyclerView).f0(target.position + 1)
                CommonHelpers.launch(LifecycleScopes.lifecycleScope(captured as ScrollingFragment), null, null, ItemScrollBlock(target, holder, null), 3)
                return Unit
            }
            // Highlights the captured image first, then fires the item's onSelected callback.
            17 -> {
                val item = self as CustomerSatisfactionItem
                item.highlight(captured as ImageView, true)
                item.onSelected.invoke()
                return Unit
            }
            // Builds the same conversation arguments as case 11, or fixed arguments with a null id
            // when the state holds no conversation.
            12 -> {
                val navigator = (self as ConversationHostFragment).navigator()
                val conversation = (captured as ActiveConversationState).conversation
                val args = if (conversation != null) {
                    val isEmpty = conversation.lastMessage == null
                    val isClosed = conversation.state == ConversationState.CLOSED
                    val participant = conversation.participant
                    val displayName: String?
                    val avatarUrl: String?
                    if (participant is KnownParticipant) {
                        val details = participant.details
                        displayName = details.displayName
                        avatarUrl = details.avatarUrl
                    } else {
                        displayName = null
                        avatarUrl = null
                    }
                    ConversationArgs(conversation.id, isEmpty, isClosed, displayName, avatarUrl)
                } else {
                    ConversationArgs(null, true, 28)
                }
                val command: NavCommand = OpenConversation(args)
                // While the navigator's state is active, the command is wrapped in a
                // DeferredCommand before it is sent; otherwise it is sent as it is.
                val dispatched: NavCommand = if (navigator.state.isActive()) DeferredCommand(command) else command
                navigator.commands.send(dispatched)
                return Unit
            }
            else -> {
                // Handles a subscription id from a successful cancellation; a null id does
                // nothing.
                val subscriptionId = (event as Event<*>).content() as String?
                if (subscriptionId != null) {
                    val controller = self as SubListFragment
                    val host = controller.hostActivity()
                    val vwData = captured as SubscriptionListBinding
                    val root = vwData.root as RelativeLayout
                    // Shows a success banner on the captured binding's root layout, with title and
                    // message read from the host context's resources.
                    Banners.show(host, root,
                        controller.hostContext().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_success_banner_title),
                        controller.hostContext().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_success_banner_message),
                        BannerStyle.SUCCESS, null, 64)
                    val defaultAdapter = controller.subscriptionsAdapter
                    val defaultSubscriptionList = defaultAdapter.items as ArrayList<BridgeSubscriptionsObject>
                    var bridgeSubscriptionsObject: BridgeSubscriptionsObject? = null
                    // The loop keeps the last item whose id matches, so if ids repeat, only that
                    // last one is removed, and no match removes nothing.
                    for (i in defaultSubscriptionList) {
                        if (i.id == subscriptionId) {
                            bridgeSubscriptionsObject = i
                        }
                    }
                    bridgeSubscriptionsObject?.let { defaultSubscriptionList.remove(it) }
                    defaultAdapter.notifyDataSetChanged()
                    val toolBar = vwData.toolbar as LilToolbar
                    // An emptied list hides the list and content frame, shows the no-data view,
                    // clears the selection, hides the toolbar action behind an info icon and asks
                    // the view model to refresh; otherwise the list and the customer-care action
                    // are shown.
                    if (defaultSubscriptionList.size == 0) {
                        vwData.listView.visibility = View.GONE
                        vwData.noDataView.visibility = View.VISIBLE
                        (controller.binding.contentFrame as FrameLayout).visibility = View.GONE
                        SubListFragment.clearSelection(controller)
                        toolBar.setActionIcon(R.drawable.ic_info)
                        toolBar.setActionVisibility(View.INVISIBLE)
                        controller.subscriptionsViewModel().refresh()
                    } else {
                        vwData.noDataView.visibility = View.GONE
                        vwData.listView.visibility = View.VISIBLE
                        toolBar.setActionVisibility(View.VISIBLE)
                        toolBar.setActionIcon(R.drawable.customer_care_icon)
                    }
                }
                return Unit
            }
        }
    }
}

/*
 * Runs the profile form with its photo list. onCreate registers cameraLauncher and
 * galleryLauncher, onCreateView builds a FragmentBinding2 from the required views or throws naming
 * the first missing one, and onActivityCreated lays the screen out for the initial or the later
 * mode chosen by the isInitial argument. It then hides both bottom sheets, attaches click, text
 * and checked listeners, connects photoAdapter to the view model's photos, calls load, and
 * observes the view model's photo, area and birthdate updates. onActivityCreated reads binding, so
 * it depends on onCreateView having returned normally.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R

class SelectPhotoFragment : com.belretec.messenger.support.InjectedBaseFragment() , ChangeListener
{
    val galleryLauncher = com.belretec.messenger.support.BackPressHandler(19 , false)

    val cameraLauncher = com.belretec.messenger.support.TaggedHolder(10)

    val stateHolder = com.belretec.messenger.support.ContentWallTracker(2)

    lateinit var binding: com.belretec.messenger.support.FragmentBinding2

    lateinit var profileSheetBehavior: BottomSheetBehavior<View>

    lateinit var photoSheetBehavior: BottomSheetBehavior<View>

    lateinit var photoAdapter: com.belretec.messenger.support.MultiTypeAdapter

    // Forwards activity, data and response unchanged to cameraLauncher only; galleryLauncher and
    // stateHolder are not told.
    override fun onStateChanged(
        activity: com.belretec.messenger.support.HostActivity,
        data: Boolean,
        response: Boolean
    )
    {

        cameraLauncher.onStateChanged(activity , data , response)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {

        super.onCreate(savedInstanceState)


        // Both registrations happen in onCreate, before any view exists, each with a
        // ProfileFieldAction bound to this fragment: 0 for cameraLauncher, 1 for galleryLauncher.
        cameraLauncher.registerPicker(
            this ,
            com.belretec.messenger.support.ProfileFieldAction(
                this ,
                0
            )
        )

        galleryLauncher.register(
            this ,
            com.belretec.messenger.support.ProfileFieldAction(
                this ,
                1
            )
        )

    }
    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View
    {

        val rootView = inflater.inflate(
            R.layout.fragment_select_photo ,
            container ,
            false
        )

        // id of the required view that is missing when the lookup stops early
        var missingId = R.id.addPhotoText

        // missingId always holds the id of the lookup in progress, so when one returns null and
        // leaves the labelled block, the throw at the end names exactly that view.
        run findViews@{

            val addPhotoText = ViewBindingUtils.findChildViewById(rootView , R.id.addPhotoText) as TextView?
                ?: return@findViews

            missingId = R.id.areaText
            val areaText = ViewBindingUtils.findChildViewById(rootView , R.id.areaText) as TextInputEditText?
                ?: return@findViews

            missingId = R.id.birthDateText
            val birthDateText = ViewBindingUtils.findChildViewById(rootView , R.id.birthDateText) as TextInputEditText?
                ?: return@findViews

            // Presence-only check: the view must exist for binding to succeed, but it is not kept;
            // buttonNavigation, nameHolder, navigateToAreaIcon, photoListHolder, placeHolder and
            // the title view are handled the same way.
            missingId = R.id.birthdayHolder
            ViewBindingUtils.findChildViewById(rootView , R.id.birthdayHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.buttonNavigation
            ViewBindingUtils.findChildViewById(rootView , R.id.buttonNavigation) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.centerButton
            val centerButton = ViewBindingUtils.findChildViewById(rootView , R.id.centerButton) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.centerButtonArrow
            val centerButtonArrow = ViewBindingUtils.findChildViewById(rootView , R.id.centerButtonArrow) as ImageView?
                ?: return@findViews

            missingId = R.id.centerButtonText
            val centerButtonText = ViewBindingUtils.findChildViewById(rootView , R.id.centerButtonText) as TextView?
                ?: return@findViews

            missingId = R.id.checkboxHolder
            val checkboxHolder = ViewBindingUtils.findChildViewById(rootView , R.id.checkboxHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.editProfileNavigationHolder
            val editProfileNavigationHolder = ViewBindingUtils.findChildViewById(
                rootView ,
                R.id.editProfileNavigationHolder
            ) as LinearLayout? ?: return@findViews

            missingId = R.id.forwardArrow
            val forwardArrow = ViewBindingUtils.findChildViewById(rootView , R.id.forwardArrow) as ImageView?
                ?: return@findViews

            missingId = R.id.legalCheckbox
            val legalCheckbox = ViewBindingUtils.findChildViewById(rootView , R.id.legalCheckbox) as CheckBox?
                ?: return@findViews

            // The included data-protection layout is found by id, and its children are then
            // searched inside it rather than in rootView.
            missingId = R.id.lyt_data_protection_options
            val dataProtectionView = ViewBindingUtils.findChildViewById(rootView , R.id.lyt_data_protection_options)
                ?: return@findViews

            // A missing child of an included layout throws at once with that child's own id,
            // bypassing missingId.
            val dataProtectionButton = ViewBindingUtils.findChildViewById(
                dataProtectionView ,
                R.id.dataProtection
            ) as Button? ?: throw NullPointerException(
                "Missing required view with ID: " + dataProtectionView.resources.getResourceName(R.id.dataProtection)
            )

            val dataProtectionLayout = dataProtectionView as RelativeLayout

            val termsButton = ViewBindingUtils.findChildViewById(
                dataProtectionView ,
                R.id.termsButton
            ) as Button? ?: throw NullPointerException(
                "Missing required view with ID: " + dataProtectionView.resources.getResourceName(R.id.termsButton)
            )

            // The included RelativeLayout is passed as both first and third argument, with the
            // data-protection button second, the terms button fourth and a trailing 0; the
            // change-photo sheet below uses the four-argument form.
            val dataProtectionSheet = SheetBinding(
                dataProtectionLayout ,
                dataProtectionButton ,
                dataProtectionLayout ,
                termsButton ,
                0
            )

            missingId = R.id.lyt_fragment_change_delete_photo
            val changePhotoView = ViewBindingUtils.findChildViewById(rootView , R.id.lyt_fragment_change_delete_photo)
                ?: return@findViews

            // Cast without a check: a root of another type throws ClassCastException, not the
            // missing-view exception.
            val changePhotoLayout = changePhotoView as RelativeLayout

            val deletePhotoButton = ViewBindingUtils.findChildViewById(
                changePhotoView ,
                R.id.deletePhoto
            ) as Button? ?: throw NullPointerException(
                "Missing required view with ID: " + changePhotoView.resources.getResourceName(R.id.deletePhoto)
            )

            val updatePhotoButton = ViewBindingUtils.findChildViewById(
                changePhotoView ,
                R.id.updatePhoto
            ) as Button? ?: throw NullPointerException(
                "Missing required view with ID: " + changePhotoView.resources.getResourceName(R.id.updatePhoto)
            )

            val changePhotoSheet = SheetBinding(
                changePhotoLayout ,
                changePhotoLayout ,
                deletePhotoButton ,
                updatePhotoButton
            )

            missingId = R.id.nameHolder
            ViewBindingUtils.findChildViewById(rootView , R.id.nameHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.nameText
            val nameText = ViewBindingUtils.findChildViewById(rootView , R.id.nameText) as TextInputEditText?
                ?: return@findViews

            missingId = R.id.navigateToAreaIcon
            ViewBindingUtils.findChildViewById(rootView , R.id.navigateToAreaIcon) as ImageView?
                ?: return@findViews

            missingId = R.id.photoList
            val photoList = ViewBindingUtils.findChildViewById(rootView , R.id.photoList) as RecyclerView?
                ?: return@findViews

            missingId = R.id.photoListHolder
            ViewBindingUtils.findChildViewById(rootView , R.id.photoListHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.placeHolder
            ViewBindingUtils.findChildViewById(rootView , R.id.placeHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.saveButton
            val saveButton = ViewBindingUtils.findChildViewById(rootView , R.id.saveButton) as Button?
                ?: return@findViews

            missingId = R.id.showPickArea
            val showPickArea = ViewBindingUtils.findChildViewById(rootView , R.id.showPickArea)
                ?: return@findViews

            missingId = R.id.showTimePicker
            val showTimePicker = ViewBindingUtils.findChildViewById(rootView , R.id.showTimePicker)
                ?: return@findViews

            missingId = R.id.termsConditions
            val termsConditions = ViewBindingUtils.findChildViewById(rootView , R.id.termsConditions) as TextView?
                ?: return@findViews

            // This id comes from another library's R class, so the layout must use that library's
            // title id for the lookup to succeed.
            missingId = zendesk.chat.R.id.title
            ViewBindingUtils.findChildViewById(rootView , zendesk.chat.R.id.title) as TextView?
                ?: return@findViews

            // The layout root must be a CoordinatorLayout.
            val rootLayout = rootView as CoordinatorLayout

            // The 19 arguments follow the constructor's order; the presence-only views above are
            // not among them.
            binding = com.belretec.messenger.support.FragmentBinding2(
                rootLayout ,
                addPhotoText ,
                areaText ,
                birthDateText ,
                centerButton ,
                centerButtonArrow ,
                centerButtonText ,
                checkboxHolder ,
                editProfileNavigationHolder ,
                forwardArrow ,
                legalCheckbox ,
                dataProtectionSheet ,
                changePhotoSheet ,
                nameText ,
                photoList ,
                saveButton ,
                showPickArea ,
                showTimePicker ,
                termsConditions
            )

            // run is inline, so this returns from onCreateView and the throw below is reached only
            // after a return@findViews.
            return rootLayout
        }

        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {

        super.onActivityCreated(savedInstanceState)

        // A missing arguments bundle or key counts as false, which selects the else branch.
        val data = arguments?.getBoolean(
            "isInitial" ,
            false
        ) ?: false

        // introHolder, formHolder and showPickArea are held under the local names response, error
        // and permission; both branches set the visibility of all three.
        val response = binding.introHolder

        val error = binding.formHolder

        val permission = binding.showPickArea

        // Initial mode: showPickArea is widened and shown, the form is hidden, and the terms line
        // is filled in before the intro becomes visible.
        if (data) {

            // half the screen width minus 24dp
            val accuracy = MapUtils.getScreenWidth(requireContext()) / 2 - MapUtils.dpToPx(
                24.0F ,
                requireContext()
            )

            val uri = binding.showPickArea.layoutParams


            // For example, a screen width of 1080 with dpToPx returning 66 gives 540 - 66 = 474;
            // toInt drops any fraction.
            uri.width = accuracy.toInt()

            // Assigning layoutParams back, rather than only changing the width field, makes the
            // view request a new layout; invalidate then asks for a redraw.
            binding.showPickArea.layoutParams = uri

            binding.showPickArea.invalidate()

            permission.visibility = View.VISIBLE

            error.visibility = View.GONE

            val argument1 = resources.getString(R.string.data_protection)
            val email = resources.getString(R.string.terms_and_conditions)

            // The terms template receives the two localized labels as its format arguments, in the
            // order data_protection then terms_and_conditions.
            var intent = String.format(
                requireContext().resources.getString(R.string.norrifen_app_family_profile_terms_and_conditions) ,
                argument1 ,
                email
            )

            // Each label is passed to StringUtils2.replaceWith along with a copy wrapped in an
            // HTML font tag, so the labels can take that colour once the text is parsed as HTML.
            intent = com.belretec.messenger.support.StringUtils2.replaceWith(
                intent ,
                argument1 ,
                "<font color='#00B2A9'>$argument1</font>"
            )

            intent = com.belretec.messenger.support.StringUtils2.replaceWith(
                intent ,
                email ,
                "<font color='#00B2A9'>$email</font>"
            )

            // HtmlFormatter.fromHtml turns the tagged string into styled text, called with flags
            // 0.
            val fullMessage = HtmlFormatter.fromHtml(
                intent ,
                0
            )

            binding.termsConditions.setText(fullMessage)
            response.visibility = View.VISIBLE
        }
        else {

            // Later mode: the pick area, intro and legal holder are hidden, the form is shown, and
            // the view model's formVisible is set to true.
            permission.visibility = View.GONE

            error.visibility = View.VISIBLE

            photoViewModel().formVisible = true

            binding.legalHolder.visibility = View.GONE

            response.visibility = View.GONE

        }

        // Both sheets start hidden each time the view is set up; the buttons wired below sit
        // inside them.
        profileSheetBehavior = BottomSheetBehavior.from(binding.profileSheet.sheet)

        profileSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        photoSheetBehavior = BottomSheetBehavior.from(binding.photoSheet.sheet)

        photoSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Every ClickDispatcher4 here is bound to this fragment with an integer that no other
        // ClickDispatcher4 in this method uses: 1 and 5 for the profile sheet, 2 and 4 for the
        // photo sheet, 6 to 11 for the form controls.
        binding.profileSheet.secondaryButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                1
            )
        )

        binding.profileSheet.primaryButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                5
            )
        )

        binding.backButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                6
            )
        )

        binding.nextButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                7
            )
        )

        // nameText and legalCheckbox use other classes, MultiTextWatcher with 12 and
        // CheckedChangeHandler with 8, each given this fragment after the number.
        binding.nameText.addTextChangedListener(
            com.belretec.messenger.support.MultiTextWatcher(
                12 ,
                this
            )
        )

        binding.legalCheckbox.setOnCheckedChangeListener(
            com.belretec.messenger.support.CheckedChangeHandler(
                8 ,
                this
            )
        )

        binding.showPickArea.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                8
            )
        )

        binding.showTimePicker.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                9
            )
        )

        binding.saveButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                10
            )
        )

        binding.termsConditions.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                11
            )
        )

        binding.photoSheet.primaryButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                2
            )
        )

        binding.photoSheet.secondaryButton.setOnClickListener(
            com.belretec.messenger.support.ClickDispatcher4(
                this ,
                4
            )
        )

        // photoAdapter is created anew each time this runs and takes this fragment.
        photoAdapter = com.belretec.messenger.support.MultiTypeAdapter(this)

        // Photos scroll horizontally, in list order since reverseLayout is false.
        binding.photoList.layoutManager = LinearLayoutManager(
            requireContext() ,
            LinearLayoutManager.HORIZONTAL ,
            false
        )

        binding.photoList.adapter = photoAdapter

        // The photos list is submitted before load is called, and the photoAdded, photoRemoved and
        // photoChanged observers are registered only after load.
        photoAdapter.submitList(photoViewModel().photos)

        photoViewModel().load()

        // Each FormUpdateObserver is bound to this fragment with its own index, 0 to 4 across
        // photoAdded, photoRemoved, photoChanged, areaLoaded and birthdate.
        photoViewModel().photoAdded.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.FormUpdateObserver(
                this ,
                0
            )
        )

        photoViewModel().photoRemoved.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.FormUpdateObserver(
                this ,
                1
            )
        )

        photoViewModel().photoChanged.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.FormUpdateObserver(
                this ,
                2
            )
        )

        photoViewModel().areaLoaded.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.FormUpdateObserver(
                this ,
                3
            )
        )

        // Like the others, this observer is tied to viewLifecycleOwner, whose lifecycle ends with
        // the view rather than with the fragment.
        photoViewModel().birthdate.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.FormUpdateObserver(
                this ,
                4
            )
        )

    }
}

/*
 * Edits pregnancy and children data on a request held by the view model. A yes/no selector, a
 * birth date display and a child-count picker all write into viewModel.request, and the save
 * button or the forward arrow submits it. The isInitial argument chooses the flow. Initial setup
 * shows the bottom buttons, prefills the date from the user profile and saves through
 * savePartnerAndChild, while editing shows the navigation arrows and saves through saveBabyData.
 * After a successful submit it opens ReadyFragment, and a progress dialog follows the loading
 * state.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class SetFamilyFragment : BaseFragment(), IntResultListener, ItemSelectListener {

    /**
     * Holds 1-based child numbers in order. The adapter shows this list, so each change must be
     * paired with the matching notify call in setChildrenCount.
     */
    private val children = ArrayList<Int>()
    /**
     * Maps each child number to a value, which is -1 until set. Its values, in insertion order,
     * become request.children.
     */
    private val childMap = LinkedHashMap<Int, Int>()
    /**
     * The counts 0 to 10 offered by the child-count selector.
     */
    private val ages = ArrayList<String>().apply {
        addAll((0..10).map { it.toString() })
    }

    private lateinit var binding: PickNameBinding
    private lateinit var childrenAdapter: MultiTypeListAdapter
    private var isInitial: Boolean = false

    /**
     * Keeps the date holder, the selector position (0 is yes, 1 is no) and request.is_pregnant in
     * step.
     */
    fun updatePregnantState(pregnant: Boolean) {
        binding.babyBirthdateHolder.visibility = if (pregnant) View.VISIBLE else View.GONE
        binding.pregnantSelector.setValue(if (pregnant) 0 else 1)
        viewModel.request.is_pregnant = pregnant
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_set_family, container, false)
        binding = PickNameBinding.bind(view)
        return view
    }

    fun showBirthdate(calendar: Calendar) {
        val date = Date(calendar.timeInMillis)
        val formater = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        binding.birthTermin.setText(formater.format(date))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was created without arguments.
        isInitial = arguments!!.getBoolean("isInitial", false)

        binding.selectDate.setOnClickListener {
            val datePicker = MonthYearPickerDialog()
            childFragmentManager.let { datePicker.show(it, "Select date") }
        }

        binding.pregnantSelector.populate(arrayListOf(requireContext().getString(R.string.yes), requireContext().getString(R.string.no)), this, true, null)

        binding.childSelector.setupList(ages, this)

        childrenAdapter = MultiTypeListAdapter(this)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.childList.layoutManager = layoutManager
        binding.childList.adapter = childrenAdapter
        // children is later edited in place, and the adapter is told through notify calls rather
        // than a new submit.
        childrenAdapter.submitList(children)

        if (isInitial) {
            val birthdate = UserSession.userProfile?.birthdate
            binding.buttonsHolder.visibility = View.VISIBLE
            binding.editProfileNavigationHolder.visibility = View.GONE

            if (birthdate != null) {
                val calendar: Calendar = Calendar.getInstance()
                // The profile birthdate is in seconds and Calendar needs milliseconds, so
                // 1600000000 becomes 1600000000000. When a date exists, the pregnant state is set
                // to yes.
                calendar.timeInMillis = birthdate * 1000
                showBirthdate(calendar)
                viewModel.request.birthTermin = birthdate
                updatePregnantState(true)
            } else {
                updatePregnantState(false)
            }
        } else {
            binding.buttonsHolder.visibility = View.GONE
            binding.editProfileNavigationHolder.visibility = View.VISIBLE
        }

        binding.backArrow.setOnClickListener { viewModel.closeChangeName() }

        binding.forwardArrow.setOnClickListener {
            if (isInitial)
                viewModel.savePartnerAndChild()
            else
                viewModel.saveBabyData()
        }

        binding.saveButton.setOnClickListener {
            if (isInitial)
                viewModel.savePartnerAndChild()
            else
                viewModel.saveBabyData()
        }

        binding.leftButton.setOnClickListener {
            updatePregnantState(true)
        }

        binding.rightButton.setOnClickListener {
            updatePregnantState(false)
        }

        viewModel.submitStatusState.observe(viewLifecycleOwner, Observer<Resource<GetPartnerResponse>> {
            if (it.status.isLoading()) {
                activity?.showProgressDialog()
            } else {
                activity?.dismissProgressDialog()
            }
            if (it.status.isSuccess()) {
                viewModel.didClickClose = true
                // Branches on the view model's isInitial, not this fragment's argument, and clears
                // that flag so a later success takes the other path.
                if (viewModel.isInitial) {
                    viewModel.isInitial = false
                    val mainNav = requireActivity().supportFragmentManager.fragments[0]
                    MainNavigationFragment.openAdditionalFragment(mainNav, ReadyFragment.instance(), true)
                } else {
                    MainNavigationFragment.openAdditionalFragment((parentFragment ?: parentFragmentManager.fragments[0]).parentFragment!!, ReadyFragment.instance(), true)
                }
            }
        })
        viewModel.errorState.observe(viewLifecycleOwner) {
            activity?.dismissProgressDialog()
        }
    }

    /**
     * Resizes children to count and keeps childMap in step. With [1,2,3,4] and count 2, numbers 4
     * and then 3 are removed (at indices 3 and 2), and two items are reported removed from
     * position 2. Growing [1,2] to 4 appends 3 and 4 with -1 and inserts two items at position 2.
     * From an empty list, 1 to count are added. An equal count changes nothing, and every path
     * then copies childMap's values into request.children.
     */
    override fun setChildrenCount(count: Int) {
        when {
            count == 0 -> {
                children.clear()
                childMap.clear()
                childrenAdapter.notifyDataSetChanged()
            }
            children.size > count -> {
                val count2 = children.size - count
                (children.size downTo count + 1).toList().forEach { rev ->
                    childMap.remove(rev)
                    children.removeAt(rev - 1)
                }
                childrenAdapter.notifyItemRangeRemoved(count, count2)
            }
            count > children.size && children.size != 0 -> {
                val inc = count - children.size
                val lastIndex = children.size
                for (index in lastIndex + 1..count) {
                    children.add(index)
                    childMap[index] = -1
                }
                childrenAdapter.notifyItemRangeInserted(lastIndex, inc)
            }
            children.size == 0 -> {
                for (index in 1..count) {
                    children.add(index)
                    childMap[index] = -1
                }
                childrenAdapter.notifyDataSetChanged()
            }
        }

        viewModel.request.children.clear()
        viewModel.request.children.addAll(childMap.values)
    }

    override fun onResult(number: Int) {
        val pregnant = number == 0
        updatePregnantState(pregnant)
    }
}

/*
 * Holds the answers of the content settings form (gender, pregnancy flags, due date, first name,
 * children) and turns them into a multipart form body for the content service. buildRequestBody
 * always sends the gender, then only the pregnancy fields that fit that gender and the earlier
 * answers, then the optional due date, first name and every child as indexed fields. The form
 * reads the MutableLoadingState holders through alias properties, so each holder is reachable
 * under two names.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child
import java.util.Date
import okhttp3.MultipartBody

class ContentSettingsViewModel(val contentRepository: ContentRepository) : BaseViewModel() {

    // The loaded preferences, the saved preference and the saving flag, each in a OneShot.
    val genderData = MutableLoadingState<OneShot>()
    val pregnancyData = MutableLoadingState<OneShot>()
    val dueDateData = MutableLoadingState<OneShot>()
    val errorData = MutableLoadingState<OneShot>()

    var firstName: String? = null
    /**
     * buildRequestBody knows only "m", "f" and "d"; any other value sends the gender and the
     * optional trailing fields but no pregnancy fields.
     */
    var gender: String = "f"
    var dueDate: Long? = null
    /**
     * The flags are sent with toString, so a null flag whose part is added goes out as the text
     * "null".
     */
    var isPregnant: Boolean? = true
    var isPartnerPregnant: Boolean? = false
    var isPregnancyPlanned: Boolean? = null
    var wasPregnant: Boolean? = true
    var date: Date? = null
    var cycleDays: Int = 28
    val children = ArrayList<Child>()

    // The settings form's (ContentSettingsFragment) names for the same state: the preferences' loading
    // flag, the saving flag, the loaded preferences, a failure, the saved preferences, the repository.
    val loading get() = loadingState
    /**
     * saving and dueDateData are the same object, as are the other pairs below, so a value posted
     * through either name reaches observers of both.
     */
    val saving get() = dueDateData
    val settingsState get() = genderData
    val childrenState get() = errorData
    val saveEvent get() = pregnancyData
    val repository get() = contentRepository

    /**
     * Only an exact true counts; null is treated like false.
     */
    fun hasPregnancy() = isPregnant == true || isPartnerPregnant == true

    companion object {
        /**
         * Lets Java callers reach the builder as a static method of the class.
         */
        @JvmStatic
        fun buildRequestBody(viewModel: ContentSettingsViewModel): MultipartBody {
            return MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        addFormDataPart("gender", viewModel.gender)
                        when (viewModel.gender) {
                            "m" -> {
                                addFormDataPart(
                                        "is_partner_pregnant",
                                        viewModel.isPartnerPregnant.toString()
                                )
                                // The planned question is sent only when the partner flag is
                                // exactly false; true or null skips it.
                                if (viewModel.isPartnerPregnant == false) {
                                    addFormDataPart(
                                            "is_pregnancy_planned",
                                            viewModel.isPregnancyPlanned.toString()
                                    )
                                }
                            }
                            "f" -> {
                                addFormDataPart(
                                        "is_pregnant",
                                        viewModel.isPregnant.toString()
                                )
                                // The partner flag is asked only when the user is not pregnant;
                                // isPregnant false and isPartnerPregnant true give gender,
                                // is_pregnant=false and is_partner_pregnant=true, with no planned
                                // part.
                                if (viewModel.isPregnant == false) {
                                    addFormDataPart(
                                            "is_partner_pregnant",
                                            viewModel.isPartnerPregnant.toString()
                                    )
                                }
                                // Both flags must be exactly false; with isPregnant false and a
                                // null partner flag, is_partner_pregnant goes out as "null" and
                                // is_pregnancy_planned is left out.
                                if (viewModel.isPartnerPregnant == false && viewModel.isPregnant == false) {
                                    addFormDataPart(
                                            "is_pregnancy_planned",
                                            viewModel.isPregnancyPlanned.toString()
                                    )
                                }
                            }
                            "d" -> {
                                // The "d" branch sends the same fields under the same conditions
                                // as "f".
                                addFormDataPart(
                                        "is_pregnant",
                                        viewModel.isPregnant.toString()
                                )
                                if (viewModel.isPregnant == false) {
                                    addFormDataPart(
                                            "is_partner_pregnant",
                                            viewModel.isPartnerPregnant.toString()
                                    )
                                }
                                if (viewModel.isPartnerPregnant == false && viewModel.isPregnant == false) {
                                    addFormDataPart(
                                            "is_pregnancy_planned",
                                            viewModel.isPregnancyPlanned.toString()
                                    )
                                }
                            }
                        }

                        // Sent as the Long's decimal text and left out entirely when null.
                        viewModel.dueDate?.let {
                            addFormDataPart("due_date", "$it")
                        }
                        viewModel.firstName?.let {
                            addFormDataPart("firstname", it)
                        }
                        // Indexed from 0, giving parts such as children[0][name] and
                        // children[0][birthdate]; a null child name is sent as an empty string.
                        viewModel.children.forEachIndexed { index, child ->
                            addFormDataPart("children[$index][name]", child.name ?: "")
                            addFormDataPart("children[$index][birthdate]", child.birthdate.toString())
                        }
                    }
                    .build()
        }
    }
}

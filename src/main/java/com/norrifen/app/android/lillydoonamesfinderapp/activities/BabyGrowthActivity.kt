package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.support.AppComponent
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.GeneratedComponentOwner
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.launch

// Written (no file holds the screen): the baby-growth screen, which startBabyGrowthActivity
// (ContentWallHooks.kt) opens from a tapped slide of the content wall's baby-growth slider. It loads
// the signed-in user's baby-growth item (ContentService.getWidgetBabyGrowth, content-wall/baby-growth,
// which the pregnancy widget reads too) and shows its title and each slide's title and subtitle; a
// failed answer shows its message.
class BabyGrowthActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baby_growth)
        val component = (application as GeneratedComponentOwner).generatedComponent() as AppComponent
        val repository = component.contentRepositoryProvider.get() as NotificationRepository
        lifecycleScope.launch {
            val response = try {
                repository.api.getWidgetBabyGrowth()
            } catch (error: Throwable) {
                return@launch showError(ErrorMapper.fromThrowable(error).message)
            }
            val item = response.body()
            if (!response.isSuccessful || item == null) return@launch showError(ErrorMapper.getErrorMessage(response).message)
            findViewById<TextView>(R.id.baby_growth_title).text = item.title
            val slides = findViewById<LinearLayout>(R.id.baby_growth_slides)
            item.slides.orEmpty().forEach { slide ->
                val row = LayoutInflater.from(this@BabyGrowthActivity).inflate(R.layout.baby_growth_slide, slides, false)
                row.findViewById<TextView>(R.id.title).text = slide.title
                row.findViewById<TextView>(R.id.subtitle).text = slide.subtitle
                slides.addView(row)
            }
        }
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

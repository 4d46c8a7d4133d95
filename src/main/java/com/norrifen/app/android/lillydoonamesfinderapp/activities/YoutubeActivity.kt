package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belretec.messenger.support.YouTubeStateListener
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

// Written (not in the first commit): the video screen. BaseNavigationActivity.openYoutube opens it with
// "externalUrl", the YouTube id of the content wall's video; the player (androidyoutubeplayer's
// YouTubePlayerView, following this activity's lifecycle) plays it once ready, and YouTubeStateListener
// keeps the player's state. FullscreenHelper (its full-screen case) stays out: it needs the window-insets
// helpers under obfuscated names.
class YoutubeActivity : AppCompatActivity() {

    lateinit var youtubePlayer: YouTubePlayerView
    val playerState = YouTubeStateListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)
        youtubePlayer = findViewById(R.id.youtube_player)
        lifecycle.addObserver(youtubePlayer)
        val videoId = intent.getStringExtra("externalUrl").orEmpty()
        youtubePlayer.addYouTubePlayerListener(playerState)
        youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) = youTubePlayer.loadVideo(videoId, 0f)
        })
    }
}

/*
 * Emits a single Unit event on the view model's events flow to signal submission.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel

internal suspend fun submitInnovationClubNewIdea(viewModel: InnovationClubNewIdeaViewModel) { viewModel.events.emit(Unit) }

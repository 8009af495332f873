/*
 * Builds a SimpleExoPlayer from the Application in the Koin scope. Its DefaultTrackSelector picks
 * stream quality through AdaptiveTrackSelection.
 */
package app.di.modules

import android.app.Application
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object ExoPlayerFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SimpleExoPlayer> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): SimpleExoPlayer {
        val context: Application = scope.get()
        val qualityTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        // Default selector parameters are built and applied explicitly. Each call returns a new
        // player, which the caller has to release.
        val parameters = DefaultTrackSelector.ParametersBuilder(context).build()
        val trackSelector = DefaultTrackSelector(context, qualityTrackSelectionFactory)
        trackSelector.setParameters(parameters)
        return SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    }
}

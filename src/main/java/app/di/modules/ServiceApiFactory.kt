/*
 * Builds a CommentViewModel whose repository argument is the raw VideoShoppingApi client, not
 * DealRepository.
 */
package app.di.modules

import app.comment.sheet.CommentViewModel
import app.network.api.VideoShoppingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceApiFactory : Function2<Scope, DefinitionParameters, CommentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommentViewModel {
        return CommentViewModel(repository = scope.get<VideoShoppingApi>())
    }
}

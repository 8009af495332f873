/*
 * Creates a CommentReplyViewModel and passes it the VideoShoppingApi from the scope directly as
 * its repository, skipping DealRepository.
 */
package app.di.modules

import app.comment.sheet.reply.CommentReplyViewModel
import app.network.api.VideoShoppingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceAvailabilityFactory : Function2<Scope, DefinitionParameters, CommentReplyViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommentReplyViewModel {
        return CommentReplyViewModel(repository = scope.get<VideoShoppingApi>())
    }
}

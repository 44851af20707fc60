package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.GetPostData

internal object PostDataMapper: (GetPostData) -> Post {

    override fun invoke(data: GetPostData): Post = data.toDomain()
}

package app.video.shopping.repository

import app.data.repository.DealRepository

class VideoShoppingRepository(val dealRepository: DealRepository)

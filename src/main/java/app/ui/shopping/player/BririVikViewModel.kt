package app.ui.shopping.player

import androidx.lifecycle.ViewModel
import app.data.repository.DealRepository

class BririVikViewModel(val repository: DealRepository) : ViewModel()

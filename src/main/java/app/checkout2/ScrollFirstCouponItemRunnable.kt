package app.checkout2

class ScrollFirstCouponItemRunnable(val owner : AddressBookObserver) : Runnable {
    override fun run() {
        // preselect the first entry when nothing is selected yet
        if (owner.activity.addressAdapter.selectedIndex == -1 && owner.activity.addressBook.size>0) {
            owner.activity.binding.addressRV.H(0)
                        ?.itemView?.performClick()
        }
    }
}

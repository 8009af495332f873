/*
 * Copies this device's scratch record from the realtime database into the fragment and sets its
 * loaded flag, which the reveal handler requires before it counts a scratch.
 */
package f.a.a.a.scratchvoucher

import app.remote.model.ScratchValidationModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ScratchNodeListener(val fragment: ScratchVoucherFragment) :ValueEventListener{
    override fun onCancelled(mse: DatabaseError) {

    }

    override fun onDataChange(mse: DataSnapshot) {
        if(mse.exists()){
            // Each child is converted in turn, so the last child wins.
            for (d in mse.children){
                fragment.scratchValidationModel = d.getValue(ScratchValidationModel::class.java)!!
            }
            fragment.scratchValidationModel.toString()
        }

        fragment.dataLoaded = true
    }
}

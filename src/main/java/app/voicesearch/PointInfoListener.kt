package app.voicesearch

import app.network.client.Storage
import app.remote.model.PointInfoModel

class PointInfoListener : f.j.f.i.n {

    override fun b(dataSnapshot: f.j.f.i.a) {
        val hasSnapshot = dataSnapshot.a()

        if (hasSnapshot) {
            Storage.setPointInfoToFirebaseDataModel(
                f.j.f.i.r.y0.q.a.b(dataSnapshot.a.g.getValue(), PointInfoModel::class.java)
            )
        }
    }

    override fun a(databaseError: f.j.f.i.b) {
        // No operation needed
    }
}

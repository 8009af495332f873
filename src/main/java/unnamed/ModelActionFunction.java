package unnamed;

import a0.k;
import a0.r.a.p;
import a0.r.a.q_2;
import a0.r.b.h;
import a0.r.b.i;

import app.home.adapter2.HomeAdapter;
import app.remote.model.VideoItem;

public final class ModelActionFunction extends i implements p {
   public final int mode;

   public ModelActionFunction(int mode, int index, Object owner) {
      super(2);
      this.mode = mode;
      this.index = index;
      this.owner = owner;
   }

   public final int index;
   public final Object owner;

   @Override
   public final Object h(Object item, Object positionArg) {
      switch (this.mode) {
         case 0:

               VideoItem model = (VideoItem)item;
               int position = ((Number)positionArg).intValue();
               h.e(model, "model1");
               q_2 listener = ((HomeAdapter)this.owner).normalListener;
               if (listener != null) {
                  listener.g(model, this.index, position);
               }

               return k.a;
         case 1:

               VideoItem expressModel = (VideoItem) item;
               position = ((Number)positionArg).intValue();
               h.e(expressModel, "model1");
               listener = ((HomeAdapter)this.owner).expressListener;
               if (listener != null) {
                  listener.g(expressModel, this.index, position);
               }

               return k.a;
         default:
            throw  null;       }

   }
}

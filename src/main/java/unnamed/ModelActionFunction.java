/*
 * Two-argument callback built with a fixed index. It passes a VideoItem and its position to one of
 * the HomeAdapter owner's three-argument callbacks: mode 0 to the item-click callback, mode 1 to
 * the play callback. If that callback is unset, the event is dropped, but Unit is still returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.adapter2.HomeAdapter;
import app.remote.model.VideoItem;

public final class ModelActionFunction extends Lambda implements Function2 {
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
   public final Object invoke(Object item, Object positionArg) {
      switch (this.mode) {
         case 0:

               VideoItem model = (VideoItem)item;
               // The position arrives boxed as a Number and is unboxed to int. Any other type
               // throws ClassCastException.
               int position = ((Number)positionArg).intValue();
               Intrinsics.checkNotNullParameter(model, "model1");
               Function3 listener = ((HomeAdapter)this.owner).getVideoItemClickCallback();
               if (listener != null) {
                  // Arguments go out as (item, index captured at construction, position). For
                  // example, index 2 and position 5 call listener(item, 2, 5).
                  listener.invoke(model, this.index, position);
               }

               return Unit.INSTANCE;
         case 1:

               VideoItem expressModel = (VideoItem) item;
               position = ((Number)positionArg).intValue();
               Intrinsics.checkNotNullParameter(expressModel, "model1");
               listener = ((HomeAdapter)this.owner).getVideoPlayCallback();
               if (listener != null) {
                  listener.invoke(expressModel, this.index, position);
               }

               return Unit.INSTANCE;
         default:
            throw  null;       }

   }
}

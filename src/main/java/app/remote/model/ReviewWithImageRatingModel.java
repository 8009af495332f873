/*
 * Holds a success flag and a point value, built only through the two-argument constructor because
 * no empty one is declared. toString prints both values.
 */
package app.remote.model;

public class ReviewWithImageRatingModel {

        private boolean success;
        /**
         * Point is capitalized while success is not. The accessors still use getPoint and
         * isSuccess.
         */
        private int Point;

        public ReviewWithImageRatingModel(boolean success, int point) {
            this.success = success;
            Point = point;
        }

        public int getPoint() {
            return Point;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setPoint(int point) {
            Point = point;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        @Override
        public String toString() {
            return "ReviewWithImageRatingModel{" +
                    "success=" + success +
                    ", Point=" + Point +
                    '}';
        }
}

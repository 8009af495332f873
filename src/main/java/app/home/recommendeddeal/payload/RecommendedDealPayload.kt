/*
 * Holds the data for one block of the home screen and carries it across Android parcels: nullable
 * lists of banners, features, categories, brands, products, classified items, videos and live
 * items, plus display flags, text, colours and layout numbers. writeToParcel writes every
 * constructor property in a fixed order, and RecommendedDealPayloadCreator.createFromParcel reads
 * them back in that same order, so the two methods must always change together. Each nullable list
 * is written as a presence int, then a size, then its elements. Elements go either through their
 * own writeToParcel or as Serializable objects. The companion CREATOR hands the creator to the
 * Android framework.
 */
package app.home.recommendeddeal.payload

import android.os.Parcel
import android.os.Parcelable
import app.events.AppFeature
import app.events.Category
import app.events.EventItem
import app.talrador.BrivaTroInfo
import app.model.services.CategoryModel
import app.product.model.Product
import app.remote.model.ObteraCategory
import app.remote.model.HomeViewType
import app.remote.model.SliderBanner
import app.remote.model.VideoItem
import app.remote.model.videocategory.VideoCategory
import app.remote.model.action.ActionModel
import app.remote.model.live.LiveItem
import brand.BrandModel
import classified.ClassifiedItem

/**
 * A data class whose properties are all mutable and all have defaults, so a caller can build an
 * empty block and fill it in later; it also extends Product. writeToParcel here writes only the
 * properties declared in this constructor. isLoading starts true and isFailed false, so a freshly
 * built payload reads as still loading.
 */
data class RecommendedDealPayload(
    var homeViewType: HomeViewType = HomeViewType.TYPE_RECOMMENDED_DEAL,
    var sliderBannerList: List<SliderBanner>? = null,
    var appFeatureList: List<AppFeature>? = null,
    var categoryList: List<Category>? = null,
    var obteRaCategoryList: List<ObteraCategory>? = null,
    var brivaTroList: List<BrivaTroInfo>? = null,
    var belrirexEventModel: EventItem? = null,
    var isRecommendedDealTitle: Boolean = false,
    var isSheba: Boolean = false,
    var shebaCategoryList: List<CategoryModel>? = null,
    var isCarzyDeal: Boolean = false,
    var crazyDealList: MutableList<Product>? = null,
    var isSpin: Boolean = false,
    var spinBannerUrl: String? = null,
    var blockName: String? = null,
    var blockActionName: String? = null,
    var spanCount: Int = 1,
    var orientation: Int = 0,
    var blockColor: String? = null,
    var blockTextColor: String? = null,
    var actionModel: ActionModel? = null,
    var brivaTroEventID: Int = 0,
    var brivaTroBannerImage: String? = null,
    var isHotDeal: Int = 0,
    var imageUrl: String? = null,
    var brandList: List<BrandModel>? = null,
    var isBrand: Boolean = false,
    var isPolicy: Boolean = false,
    var policyText: String? = null,
    var isBanglaMeds: Boolean = false,
    var classfiedList: MutableList<ClassifiedItem>? = null,
    var subCategoryList: MutableList<Category>? = null,
    var videolist: MutableList<VideoItem>? = null,
    var liveList: MutableList<LiveItem>? = null,
    var videoCategoryList: MutableList<VideoCategory>? = null,
    var isLoading: Boolean = true,
    var isFailed: Boolean = false
) : Product(), Parcelable {

    // Rebuilds a payload by reading fields in exactly the order writeToParcel wrote them. Changing
    // the order or encoding on one side only shifts every later read and corrupts the rest of the
    // object.
    class RecommendedDealPayloadCreator :
        Parcelable.Creator<RecommendedDealPayload> {

        override fun createFromParcel(parcel: Parcel): RecommendedDealPayload {

            // The view type travels as its enum name. A null string fails the !!, and a name with
            // no matching constant makes valueOf throw IllegalArgumentException.
            val homeViewType = HomeViewType.valueOf(parcel.readString()!!)

            //sliderBannerList
            var sliderBannerList: MutableList<SliderBanner>? = null
            // Presence flag from writeToParcel: 0 means the list was null and no size follows. For
            // two banners the stream holds 1, 2, then both banners. An empty list holds 1, 0 and
            // comes back as an empty list rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                sliderBannerList = mutableListOf()
                repeat(size) {
                    // Each banner reads its own fields straight from the shared parcel, so it must
                    // consume exactly what SliderBanner wrote, or the next field here is read from
                    // the wrong position.
                    sliderBannerList.add(SliderBanner.CREATOR.createFromParcel(parcel))
                }
            }

            //appFeatureList
            var appFeatureList: MutableList<AppFeature>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                appFeatureList = mutableListOf()
                repeat(size) {
                    // AppFeature elements travel as Serializable objects, matching
                    // writeSerializable on the writing side.
                    appFeatureList.add(parcel.readSerializable() as AppFeature)
                }
            }


            //categoryList
            var categoryList: MutableList<Category>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                categoryList = mutableListOf()
                repeat(size) {
                    categoryList.add(parcel.readSerializable() as Category)
                }
            }


            //obteRaCategoryList
            var obteRaCategoryList: MutableList<ObteraCategory>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                obteRaCategoryList = mutableListOf()
                repeat(size) {
                    obteRaCategoryList.add(ObteraCategory.CREATOR.createFromParcel(parcel))
                }
            }


            //brivaTroList
            var brivaTroList: MutableList<BrivaTroInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                brivaTroList = mutableListOf()
                repeat(size) {
                    brivaTroList.add(
                        parcel.readSerializable() as BrivaTroInfo
                    )
                }
            }


            // This cast is nullable because the writer passes belrirexEventModel to
            // writeSerializable even when it is null.
            val belrirexEventModel = parcel.readSerializable() as EventItem?

            val isRecommendedDealTitle = parcel.readInt() != 0

            // Booleans travel as ints, and any nonzero value reads as true. The writer only ever
            // writes 1 or 0.
            val isSheba = parcel.readInt() != 0

            //shebaCategoryList
            var shebaCategoryList: MutableList<CategoryModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                shebaCategoryList = mutableListOf()
                repeat(size) {
                    shebaCategoryList.add(
                        CategoryModel.CREATOR.createFromParcel(parcel)
                    )
                }
            }


            // The flag is read before crazyDealList because the writer puts it first. The flag and
            // the list are written independently, so a true flag can arrive with a null list.
            val isCarzyDeal = parcel.readInt() != 0

            //crazyDealList
            var crazyDealList: MutableList<Product>? = null
            // crazyDealList elements are read back with readSerializable to match
            // writeSerializable in writeToParcel, not through a Product creator.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                crazyDealList = mutableListOf()
                repeat(size) {
                    crazyDealList.add(
                        parcel.readSerializable() as Product
                    )
                }
            }

            val isSpin = parcel.readInt() != 0
            val spinBannerUrl = parcel.readString()
            val blockName = parcel.readString()
            val blockActionName = parcel.readString()
            // spanCount and orientation are raw ints with no range check, so whatever the writer
            // held comes back unchanged, including zero or negative values.
            val spanCount = parcel.readInt()
            val orientation = parcel.readInt()
            val blockColor = parcel.readString()
            val blockTextColor = parcel.readString()
            val actionModel = parcel.readSerializable() as ActionModel?
            val brivaTroEventID = parcel.readInt()
            val brivaTroBannerImage = parcel.readString()

            // isHotDeal is an Int rather than a flag, so its full value is kept instead of being
            // reduced to true or false.
            val isHotDeal = parcel.readInt()
            // Read into imageURL and passed positionally into the imageUrl property.
            val imageURL = parcel.readString()


            //brandList
            var brandList: MutableList<BrandModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                brandList = mutableListOf()
                repeat(size) {
                    brandList.add(
                        BrandModel.CREATOR.createFromParcel(parcel)
                    )
                }
            }


            val isBrand = parcel.readInt() != 0
            val isPolicy = parcel.readInt() != 0
            val policyText = parcel.readString()
            val isBanglaMeds = parcel.readInt() != 0

            //classfiedList
            var classfiedList: MutableList<ClassifiedItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                classfiedList = mutableListOf()
                repeat(size) {
                    classfiedList.add(
                        ClassifiedItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }


            //subCategoryList
            var subCategoryList: MutableList<Category>? = null
            // subCategoryList uses the same Serializable encoding as categoryList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                subCategoryList = mutableListOf()
                repeat(size) {
                    subCategoryList.add(
                        parcel.readSerializable() as Category
                    )
                }
            }

            //videolist
            var videolist: MutableList<VideoItem>? = null
            // Each of the remaining lists reads its elements through that element type's own
            // CREATOR, mirroring writeToParcel(parcel, 0) on the writing side.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                videolist = mutableListOf()
                repeat(size) {
                    videolist.add(
                        VideoItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            //liveList
            var liveList: MutableList<LiveItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                liveList = mutableListOf()
                repeat(size) {
                    liveList.add(
                        LiveItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            //videoCategoryList
            var videoCategoryList: MutableList<VideoCategory>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                videoCategoryList = mutableListOf()
                repeat(size) {
                    videoCategoryList.add(
                        VideoCategory.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            // The loading and failed states close the stream. Any field appended at the end of
            // writeToParcel must be read after these two.
            val isLoading = parcel.readInt() != 0
            val isFailed = parcel.readInt() != 0

            // Arguments are positional and must follow the constructor's property order, which is
            // also the parcel order. Swapping two values of the same type, such as spanCount and
            // orientation or two string fields, would still compile but mix them up.
            return RecommendedDealPayload(
                homeViewType,
                sliderBannerList,
                appFeatureList,
                categoryList,
                obteRaCategoryList,
                brivaTroList,
                belrirexEventModel,
                isRecommendedDealTitle,
                isSheba,
                shebaCategoryList,
                isCarzyDeal,
                crazyDealList,
                isSpin,
                spinBannerUrl,
                blockName,
                blockActionName,
                spanCount,
                orientation,
                blockColor,
                blockTextColor,
                actionModel,
                brivaTroEventID,
                brivaTroBannerImage,
                isHotDeal,
                imageURL,
                brandList,
                isBrand,
                isPolicy,
                policyText,
                isBanglaMeds,
                classfiedList,
                subCategoryList,
                videolist,
                liveList,
                videoCategoryList,
                isLoading,
                isFailed
                )


        }

        /**
         * Framework hook for typed arrays; it returns empty slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<RecommendedDealPayload?> {
            return arrayOfNulls(size)
        }

    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor property in declaration order. The flags argument is not used, and
    // nested Parcelable elements receive 0 as their own flags.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeViewType.name)

        // The !! is needed after the null check because Kotlin does not smart-cast a mutable
        // property. The size goes before the elements so the reader knows how many to read.
        if (sliderBannerList != null) {
            parcel.writeInt(1)
            parcel.writeInt(sliderBannerList!!.size)
            sliderBannerList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (appFeatureList != null) {
            parcel.writeInt(1)
            parcel.writeInt(appFeatureList!!.size)
            // Elements are written with writeSerializable, so the reader must use readSerializable
            // for this list and not a creator.
            appFeatureList!!.forEach { parcel.writeSerializable(it) }
        } else {
            parcel.writeInt(0)
        }

        if (categoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryList!!.size)
            categoryList!!.forEach { parcel.writeSerializable(it) }
        } else {
            parcel.writeInt(0)
        }

        if (obteRaCategoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(obteRaCategoryList!!.size)
            obteRaCategoryList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (brivaTroList != null) {
            parcel.writeInt(1)
            parcel.writeInt(brivaTroList!!.size)
            brivaTroList!!.forEach { parcel.writeSerializable(it) }
        } else {
            parcel.writeInt(0)
        }

        // writeSerializable takes null here, which is why the reader casts to a nullable
        // EventItem.
        parcel.writeSerializable(belrirexEventModel)

        parcel.writeInt(if (isRecommendedDealTitle) 1 else 0)

        parcel.writeInt(if (isSheba) 1 else 0)

        if (shebaCategoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(shebaCategoryList!!.size)
            shebaCategoryList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        // The flag is written on its own, before and separate from crazyDealList's own presence
        // int.
        parcel.writeInt(if (isCarzyDeal) 1 else 0)

        if (crazyDealList != null) {
            parcel.writeInt(1)
            parcel.writeInt(crazyDealList!!.size)
            crazyDealList!!.forEach { parcel.writeSerializable(it) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (isSpin) 1 else 0)


        // writeString keeps null, so these nullable strings come back as null rather than empty.
        parcel.writeString(spinBannerUrl)
        parcel.writeString(blockName)
        parcel.writeString(blockActionName)

        parcel.writeInt(spanCount)
        parcel.writeInt(orientation)

        parcel.writeString(blockColor)
        parcel.writeString(blockTextColor)


        parcel.writeSerializable(actionModel)

        parcel.writeInt(brivaTroEventID)
        parcel.writeString(brivaTroBannerImage)

        // Written as the raw Int to match the readInt into isHotDeal.
        parcel.writeInt(isHotDeal)
        parcel.writeString(imageUrl)

        if (brandList != null) {
            parcel.writeInt(1)
            parcel.writeInt(brandList!!.size)
            brandList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }


        parcel.writeInt(if (isBrand) 1 else 0)

        parcel.writeInt(if (isPolicy) 1 else 0)

        parcel.writeString(policyText)

        parcel.writeInt(if (isBanglaMeds) 1 else 0)

        if (classfiedList != null) {
            parcel.writeInt(1)
            parcel.writeInt(classfiedList!!.size)
            classfiedList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (subCategoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryList!!.size)
            subCategoryList!!.forEach { parcel.writeSerializable(it) }
        } else {
            parcel.writeInt(0)
        }

        if (videolist != null) {
            parcel.writeInt(1)
            parcel.writeInt(videolist!!.size)
            videolist!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (liveList != null) {
            parcel.writeInt(1)
            parcel.writeInt(liveList!!.size)
            liveList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (videoCategoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCategoryList!!.size)
            videoCategoryList!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        // These two writes must stay last to match the reader's final two readInt calls.
        parcel.writeInt(if (isLoading) 1 else 0)

        parcel.writeInt(if (isFailed) 1 else 0)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedDealPayload> = RecommendedDealPayloadCreator()
    }


}

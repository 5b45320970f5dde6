/*
 * Defines named Glide option presets; @GlideExtension and @GlideOption let Glide's annotation
 * processor expose each static method as a chainable option on the generated request API. Each
 * method chains settings onto the options it receives and returns them. Every preset turns off the
 * transition animation and uses DiskCacheStrategy.ALL. The presets differ in requested size, crop
 * or corner shape, placeholder and error drawable, and whether the memory cache is skipped.
 */
package com.lw.commonsdk.glide;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.DisplayUtil;

@GlideExtension
public class MyGlideExtension {


    private static final int WIDTH_SIZE = 720;
    /**
     * Integer math gives 720 * 16 / 9 = 11520 / 9 = 1280.
     */
    private static final int HEIGHT_SIZE = 720 * 16 / 9;


    private MyGlideExtension() {
    }

    //原图
    @GlideOption
    public static BaseRequestOptions<?> original(BaseRequestOptions<?> options) {
        // SIZE_ORIGINAL makes Glide decode at the source dimensions instead of scaling down to the
        // target.
        return options
                .override(Target.SIZE_ORIGINAL)//原图不压缩
                .dontAnimate()
                .skipMemoryCache(false) //允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL); //使用磁盘缓存策略 L2
    }

    //圆形表盘占位图 原图
    @GlideOption
    public static BaseRequestOptions<?> roundDial(BaseRequestOptions<?> options) {
        // The same drawable is the placeholder while loading and the error image on failure.
        // Skipping the memory cache makes every load come from disk or the source.
        return options
                .override(Target.SIZE_ORIGINAL)//原图不压缩
                .placeholder(R.mipmap.pic_placeholder_dial_round)//占位图
                .error(R.mipmap.pic_placeholder_dial_round)
                .dontAnimate()
                .skipMemoryCache(true) //不缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    //圆角矩形占位图 原图
    @GlideOption
    public static BaseRequestOptions<?> squareDial(BaseRequestOptions<?> options,int radiusSize) {
        //圆角
        int radius = DisplayUtil.dip2px(radiusSize);

        // RoundedCorners takes its radius in pixels, hence the dip2px conversion of radiusSize.
        BaseRequestOptions<?> transform = options
                .override(Target.SIZE_ORIGINAL)//原图不压缩
                .transform(new RoundedCorners(radius))
                .placeholder(R.mipmap.pic_placeholder_dial_square)
                .error(R.mipmap.pic_placeholder_dial_square)
                .dontAnimate()
                .skipMemoryCache(true) //不缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return  transform;
    }

    //全屏宽度
    @GlideOption
    public static BaseRequestOptions<?> fullWidth(BaseRequestOptions<?> options) {
        // A single-argument override sets both width and height, so this requests 720 x 720, and
        // centerCrop fills that square by cutting off overflow.
        return options
                .centerCrop()//剪切显示
                .override(WIDTH_SIZE)
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }

    //全屏高度
    @GlideOption
    public static BaseRequestOptions<?> fullHeight(BaseRequestOptions<?> options) {
        return options
                .centerCrop()//剪切显示
                .override(HEIGHT_SIZE)
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }


    //圆形头像
    @GlideOption
    public static BaseRequestOptions<?> avatar(BaseRequestOptions<?> options) {
        // The result is a 112 x 112 pixel circle; this size is in pixels, not dp.
        return options
                .circleCrop()
                .override(112)
                .placeholder(R.mipmap.ic_avatar_default)//占位图
                .error(R.mipmap.ic_avatar_default)
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }

    /**
     * 圆角缩略图
     */
    @GlideOption
    public static BaseRequestOptions<?> miniThumb(BaseRequestOptions<?> options,int radiusSize) {
        //圆角
        int radius = DisplayUtil.dip2px(radiusSize);

        // With no override, Glide sizes the image to its target before rounding the corners.
        return options
                .transform(new RoundedCorners(radius))
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }

    /**
     * 圆形
     */
    @GlideOption
    public static BaseRequestOptions<?> round(BaseRequestOptions<?> options) {
        return options
                .circleCrop()
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }

    @GlideOption
    public static BaseRequestOptions<?> watchImage(BaseRequestOptions<?> options) {
        return options
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.ic_default_watch_image)//占位图
                .error(R.mipmap.ic_default_watch_image)
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
    }



    @GlideOption
    public static BaseRequestOptions<?> customDial(BaseRequestOptions<?> options
            ,int radiusSize, boolean isCircle) {
        // The branch below adds size and shape to the same transform object, which is then
        // returned.
        BaseRequestOptions<?> transform = options
                .dontAnimate()
                .skipMemoryCache(false)//允许缓存到内存L1
                .diskCacheStrategy(DiskCacheStrategy.ALL);//使用磁盘缓存策略 L2
        // In circle mode radiusSize is the pixel size of a square request, with no dp conversion,
        // so 100 gives a 100 x 100 circle. Otherwise it is converted with dp2px and used as the
        // corner radius on an original-size image.
        if(isCircle) {
            transform.override(radiusSize);
                    transform.circleCrop();
        }else {
            int radius = ConvertUtils.dp2px(radiusSize);
            transform.override(Target.SIZE_ORIGINAL);
                    transform.transform(new RoundedCorners(radius));
        }
        return  transform;
    }
}

/*
 * CircleImageView draws its image clipped to a circle and paints an optional ring border on top of
 * it. Each image setter turns its input into a Bitmap held in image, then calls setup(). setup()
 * rebuilds the BitmapShader, the two paints and the radii from the current view size, and calls
 * updateMatrix() to centre-crop the bitmap into the area inside the border. onDraw only paints two
 * circles using those cached values. The ImageView constructor can call setImageDrawable before
 * this class has read its attributes, so setup() waits until ready is true; until then it only
 * sets pendingSetup, and the three-argument constructor replays it.
 */
package com.bribeza.aiwalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片类
 */
public class CircleImageView extends ImageView {
    /**
     * One pixel is the bitmap size used for drawables that have no size of their own; zero is the
     * default border width and default style resource.
     */
    private static final int VALUE_ONE = 1;
    private static final int VALUE_ZERO = 0;
    //默认的边框颜色为黑色
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    //默认的缩放类型为CENTER_CROP
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    //默认的圆形图片的配制为ARGB_8888
    private static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    //内部类RectF（精度高）,代表一个矩形,拥有四个坐标值,分别代表：left，top，right，bottom
    //该区域为控件的大小
    private final RectF bounds = new RectF();
    //去掉边框后的图片区域
    private final RectF innerBounds = new RectF();
    //图片资源的Matrix
    private final Matrix shaderMatrix = new Matrix();
    //图片资源的paint
    private final Paint fillPaint = new Paint();
    //边框的paint
    private final Paint borderPaint = new Paint();

    //边框的颜色
    private int borderColor = DEFAULT_BORDER_COLOR;
    //边框的宽度
    private int borderWidth = 0;

    //用来绘制bitmap的Shader
    private BitmapShader shader;
    //View的最终显示的图片
    private Bitmap image;
    //图片的宽高
    private int imageWidth, imageHeight;
    //边框的半径
    private float outerRadius;
    //图片的半径
    private float innerRadius;
    /**
     * Stays false until the three-argument constructor has read the border attributes; setup()
     * checks it before using them.
     */
    private boolean ready;
    /**
     * Set when setup() was asked for before ready, so the constructor knows to run it once.
     */
    private boolean pendingSetup;


    /**
     * 构造函数，没有自定义属性，边框取默认值，其余同三个参数的构造方法
     */
    public CircleImageView(Context context) {
        // Goes through the two-argument constructor to the three-argument one with null attrs, so
        // the border width is 0 and the colour is black.
        this(context, null);
    }


    /**
     * 在这里获取配置属性值，设置边框，和颜色等。
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the ImageView version directly, because the override below only checks the type
        // and stores nothing.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        //获取自定义属性的定义值
        TypedArray a = context.obtainStyledAttributes(attrs, com.bribeza.aiwalk.R.styleable.CircleImageView, defStyle, VALUE_ZERO);
        //initBorderWidth
        borderWidth = a.getDimensionPixelSize(com.bribeza.aiwalk.R.styleable.CircleImageView_civ_border_width, VALUE_ZERO);
        //initBorderColor
        borderColor = a.getColor(com.bribeza.aiwalk.R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR);
        a.recycle();

        //此变量为一个标志位，如果为ture，就表示设置已经完成
        ready = true;
        //构造完成前被推迟的设置，现在补做
        if (pendingSetup) {
            //设置边框，半径，shader等
            setup();
            pendingSetup = false;
        }
    }


    /**
     * 方法： 两个参数的构造方法，此处调用了三个参数的构造方法
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 获取CenterCrop类型
     */
    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }


    /**
     * 设置ScaleType类型
     */
    @Override
    public void setScaleType(ScaleType type) {
        // Any other type throws. CENTER_CROP is accepted but not stored, because updateMatrix
        // always crops this way.
        if (type != DEFAULT_SCALE_TYPE) {
            //如果不相等，就抛出这个异常
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", type));
        }
    }


    /**
     * 绘制圆形图片和边框
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //如果没有图片，就不用绘制了
        if (getDrawable() == null) {
            return;
        }
        //以（getWidth()/2, getHeight()/2）为圆心，
        //先以innerRadius为半径，填充上“图片”，再以outerRadius为半径，绘制边框颜色，
        //后面绘制的边框会覆盖在前面绘制的图片之上
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, fillPaint);
        // The stroke is centred on outerRadius, so half of borderWidth falls on each side of that
        // circle; it overlaps the outer edge of the image circle.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, borderPaint);
    }


    /**
     * 控件大小改变时回调，重新计算参数
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The view size is first known here, and setup() reads getWidth() and getHeight(). Before
        // this call both are 0, so the radii come out non-positive.
        super.onSizeChanged(w, h, oldw, oldh);
        //设置边框，半径，shader等
        setup();
    }


    /**
     * 获取边框颜色
     */
    public int getBorderColor() {
        return borderColor;
    }


    /**
     * 边框颜色设置
     */
    public void setBorderColor(int borderColor) {
        // Only the paint colour depends on this value, so a redraw is enough and setup() is not
        // needed.
        if (borderColor == this.borderColor) {
            //相同则直接退出
            return;
        }
        //颜色不同则调用新的颜色
        this.borderColor = borderColor;
        //边框的style
        borderPaint.setColor(this.borderColor);
        //进行View的显示
        invalidate();
    }


    /**
     * 获取边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }


    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        // The width changes both radii and the shader offset, so everything is recomputed.
        if (borderWidth == this.borderWidth) {
            //如果一样就直接退出
            return;
        }
        //设置边框宽度
        this.borderWidth = borderWidth;
        //set up一下，更新半径变量等
        setup();
    }


    /**
     * 重写View的setImageBitmap()方法
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is kept as given, with no conversion through toBitmap.
        image = bm;
        //更新参数
        setup();
    }


    /**
     * 重写View的setImageDrawable()方法
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        //转换成Bitmap类型
        image = toBitmap(drawable);
        //更新参数
        setup();
    }


    /**
     * 重写View的setImageResource()方法
     * 首先调用父类的方法，然后初始化图片资源，再进行更新参数的设置
     */
    @Override
    public void setImageResource(int resId) {
        // The drawable is read back after ImageView has resolved the resource id.
        super.setImageResource(resId);
        //把当前图片资源转换为Bitmap形式
        image = toBitmap(getDrawable());
        //更新参数
        setup();
    }


    /**
     * Drawable转Bitmap
     *
     * @param drawable 以Drawable作为参数
     * @return Bitmap类型
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                //如果直接强制转换能成功，就直接返回
                return ((BitmapDrawable) drawable).getBitmap();
            }
            try {
                Bitmap converted;
                if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    // A colour, or any drawable without an intrinsic size such as a shape, has no
                    // size, so one pixel is drawn and the shader scales it up to fill the circle.
                    converted = Bitmap.createBitmap(VALUE_ONE, VALUE_ONE, DEFAULT_BITMAP_CONFIG);
                } else {
                    converted = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
                }
                Canvas canvas = new Canvas(converted);
                // The bounds are set to the bitmap size so the drawable fills it; a colour fills
                // the single pixel.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return converted;
            } catch (OutOfMemoryError e) {
                // If allocation fails, null is returned, and setup() then leaves the previous
                // shader and radii in place.
                return null;
            }
        }
        return null;
    }


    /**
     * 初始化边框大小，图片的参数长宽
     */
    private void setup() {
        if (ready) {
            //在进行设置画笔参数之前，需要判断一下图片是不是为空，
            // 如果为空，就不设置这几个参数了，因为图片连长宽值都获取不到
            if (image != null) {
                // 使用bitmap来构造出BitmapShader
                shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                //画笔开启防止缩小以后的抖动和锯齿现象
                fillPaint.setAntiAlias(true);
                fillPaint.setShader(shader);

                //设置画笔类型为描边
                borderPaint.setStyle(Paint.Style.STROKE);
                //开启抗锯齿
                borderPaint.setAntiAlias(true);
                //设置画笔的颜色
                borderPaint.setColor(borderColor);
                //设置画笔的宽度
                borderPaint.setStrokeWidth(borderWidth);

                //获取Bitmap的高度
                imageHeight = image.getHeight();
                //获取Bitmap的宽度
                imageWidth = image.getWidth();

                // Worked example for the steps below: a 100x100 view with a border of 10 gives
                // outerRadius 45 and innerBounds 10..90, so innerRadius is 40.
                bounds.set(0, 0, getWidth(), getHeight());
                //取此处宽高的最短值，获得边框的半径
                outerRadius = Math.min((bounds.height() - borderWidth) / 2.0f, (bounds.width() - borderWidth) / 2.0f);
                //设置去掉边框后的图片区域
                innerBounds.set(borderWidth, borderWidth, bounds.width() - borderWidth, bounds.height() - borderWidth);
                //在上面区域的基础上，取宽高值的最小值，除以2，就为图片的半径
                innerRadius = Math.min(innerBounds.height() / 2.0f, innerBounds.width() / 2.0f);

                // updateMatrix reads imageWidth, imageHeight and innerBounds, so it must run after
                // they are set.
                updateMatrix();
                invalidate();
            }
        } else {
            pendingSetup = true;
        }
    }


    /**
     * 此方法及此类中对shader进行了矩阵的变换
     */
    private void updateMatrix() {
        float dy = 0.0f;
        shaderMatrix.set(null);
        float scale;
        float dx;
        // Compares aspect ratios by cross-multiplying. If the image is relatively wider than the
        // inner area, it is scaled to fit the height and centred horizontally. Example: a 200x100
        // image in an 80x80 area gives scale 0.8 and a scaled width of 160, so dx is -40.
        if (imageWidth * innerBounds.height() > innerBounds.width() * imageHeight) {
            scale = innerBounds.height() / imageHeight;
            dx = (innerBounds.width() - (imageWidth * scale)) * 0.5f;
        } else {
            // Otherwise it is scaled to fit the width, and dy, which is zero or negative, centres
            // the overflow vertically.
            scale = innerBounds.width() / imageWidth;
            dx = 0.0f;
            dy = (innerBounds.height() - (imageHeight * scale)) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // The offsets are turned into whole pixels and shifted by borderWidth, so the cropped
        // image starts at innerBounds' top-left rather than at the view's corner.
        shaderMatrix.postTranslate(((int) (dx + 0.5f)) + borderWidth, ((int) (dy + 0.5f)) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}

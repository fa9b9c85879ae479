/*
 * Combines four direction buttons, a joystick pad and a catch button in one inflated layout, and
 * turns touches on them into OnControlListener callbacks. The init block binds the views and
 * installs their listeners, then applies the control mode and the position mode. Joystick touches
 * go through handleJoystickTouch to updateJoystickPosition, which moves the knob, stores
 * normalized offsets in ygNormX/ygNormY and reports them. Release or resetJoystick animates the
 * knob back to center and zeroes those offsets. The control mode chooses which container is
 * visible, and the position mode mirrors both containers and the catch button between the two
 * sides.
 */
package com.dorsavik.ukaka.module.joystick

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorsavik.ukaka.R
import kotlin.jvm.JvmOverloads
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * 游戏控制组件
 * 一侧：方向控制（摇杆或方向按钮）
 * 另一侧：抓取按钮
 * @property ygMaxRadiusDp 摇杆圆盘最大移动半径（dp）
 * @property ygThresholdDp 摇杆移动触发阈值（dp）
 */
class GameControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // ==================== 枚举定义 ====================
    /** 抓取按钮位置模式 */
    enum class PositionMode { LEFT, RIGHT }

    /** 控制模式：游戏进行中的控制方式 */
    enum class ControlMode { JOYSTICK, BUTTON }

    /** 方向枚举 */
    enum class Direction { LEFT, UP, RIGHT, DOWN }

    // ==================== 回调接口 ====================
    /**
     * 游戏过程中控制回调
     */
    interface OnControlListener {
        /**
         * Each axis is the knob offset divided by the max radius, so values stay within -1..1; x
         * grows to the right and y grows downward, in screen coordinates.
         */
        fun onJoystickMove(normX: Float, normY: Float)
        fun onJoystickRelease()
        /**
         * Sent only on ACTION_DOWN; holding a button does not repeat it.
         */
        fun onDirectionPress(direction: Direction)
        /**
         * Carries no direction; it fires on UP or CANCEL of whichever button was touched.
         */
        fun onDirectionRelease()
        /**
         * Fires on each ACTION_DOWN of the catch button; there is no matching release callback.
         */
        fun onCatchPress()
    }

    // 游戏过程中控制回调
    var onControlListener: OnControlListener? = null

    // ==================== 控制属性 ====================
    /**
     * 摇杆圆盘最大移动半径（dp）
     */
    private val ygMaxRadiusDp = 54f

    /**
     * 摇杆圆盘移动触发阈值（dp）
     */
    private val ygThresholdDp = 10f

    /**
     * 当前摇杆圆盘归一化x轴位移量
     */
    private var ygNormX = 0f

    /**
     * 当前摇杆圆盘归一化y轴位移量
     */
    private var ygNormY = 0f

    // ==================== 自建组件 ====================
    /**
     * 方向控制左按钮图标
     */
    private var ivLeft: ImageView? = null

    /**
     * 方向控制上按钮图标
     */
    private var ivUp: ImageView? = null

    /**
     * 方向控制右按钮图标
     */
    private var ivRight: ImageView? = null

    /**
     * 方向控制下按钮图标
     */
    private var ivBottom: ImageView? = null

    /**
     * 抓取按钮图标
     */
    private lateinit var ivGo: ImageView

    /**
     * 摇杆背景图标
     */
    private var ivYg: ImageView? = null

    /**
     * 摇杆指示标图标
     */
    private var ivYgIndictor: ImageView? = null

    /**
     * 摇杆圆盘触摸区域视图（无图标，仅处理触摸事件）
     */
    private var vYgTouch: View? = null

    /**
     * 摇杆圆盘图标
     */
    private var ivYgQiu: ImageView? = null

    /**
     * 摇杆容器布局
     */
    private lateinit var flJoystick: ConstraintLayout

    /**
     * 方向按钮容器布局
     */
    private lateinit var flButtons: ConstraintLayout

    /**
     * 保夹数值文本
     */
    private lateinit var tvBaoJia: TextView

    /**
     * Returns tvBaoJia, which bindViews assigns during construction, so it can be read once the
     * view exists.
     */
    val baoJiaView: TextView
        get() = tvBaoJia

    // ==================== 动画管理 ====================
    /**
     * 记录摇杆圆盘从抬起点到回退点的属性动画变量
     */
    private var ygReturnAnimator: ValueAnimator? = null

    // ==================== 切换属性 ====================
    /**
     * 控制方式，默认普通方向按键模式
     */
    private var controlMode = ControlMode.BUTTON

    /**
     * 位置模式，默认LEFT（方向控制在左侧，抓取按钮在右侧）
     */
    private var positionMode = PositionMode.LEFT

    /**
     * bindViews must run first, because updateControlMode and updatePosition read the lateinit
     * containers and ivGo, and reading them unassigned would throw.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_control, this, true)
        bindViews()
        initJoystick()
        updateControlMode()
        updatePosition()
    }

    // ==================== 公共方法 ====================
    fun getControlMode(): ControlMode = controlMode

    fun getPositionMode(): PositionMode = positionMode

    /**
     * 重置摇杆组件
     */
    fun resetJoystick() {
        // Returns without firing onJoystickRelease when the indicator is hidden and the values are
        // already zero, as after a release.
        if (ivYgIndictor?.isInvisible == true && ygNormX == 0f && ygNormY == 0f) return
        // On a running ValueAnimator, cancel also calls onAnimationEnd, which snaps the knob to 0,
        // so startX/startY below read 0 and no new animation starts.
        ygReturnAnimator?.cancel()
        ygReturnAnimator = null
        ivYgIndictor?.isInvisible = true
        val startX = ivYgQiu?.translationX ?: 0f
        val startY = ivYgQiu?.translationY ?: 0f
        // When the knob is already centered, no animator is created and only the values and
        // callback are reset.
        if (startX != 0f || startY != 0f) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    // The fraction runs linearly from 0 to 1 over 150 ms; for example, startX 120
                    // at fraction 0.5 gives translationX 60.
                    ivYgQiu?.translationX = startX * (1f - fraction)
                    ivYgQiu?.translationY = startY * (1f - fraction)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Pins the knob at exactly 0 whether the animation finished or was
                        // cancelled.
                        ivYgQiu?.translationX = 0f
                        ivYgQiu?.translationY = 0f
                    }
                })
                start()
            }
            ygReturnAnimator = animator
        }
        ygNormX = 0f
        ygNormY = 0f
        // Fires whenever the early return was not taken, even if the knob was already centered.
        onControlListener?.onJoystickRelease()
    }

    /**
     * 设置控件可用状态
     * 禁用时不可响应触摸事件，视图保持原样显示
     * @param enabled true可用,false不可用
     */
    fun setControlEnabled(enabled: Boolean) {
        // A disabled view does not invoke its OnTouchListener, so these listeners stop firing;
        // ivGo is not included here and stays active.
        ivLeft?.isEnabled = enabled
        ivUp?.isEnabled = enabled
        ivRight?.isEnabled = enabled
        ivBottom?.isEnabled = enabled
        vYgTouch?.isEnabled = enabled
    }

    // ==================== 控制方式切换 ====================
    /**
     * 切换方向控制方式
     * @param mode 控制方式
     */
    fun setControlMode(mode: ControlMode) {
        // Returning early skips needless relayout; updatePosition runs too because the catch
        // button margin depends on controlMode.
        if (controlMode == mode) return
        controlMode = mode
        updateControlMode()
        updatePosition()
    }

    // ==================== 抓取按钮位置切换 ====================
    /**
     * 切换抓取按钮位置
     * @param mode 布局模式
     */
    fun setPositionMode(mode: PositionMode) {
        // Same early return as setControlMode; only the constraints change.
        if (positionMode == mode) return
        positionMode = mode
        updatePosition()
    }

    /**
     * 快捷切换按钮位置
     */
    fun switchPositionMode() {
        // Always flips and relayouts, with no equality check.
        positionMode = positionMode.toggle()
        updatePosition()
    }

    /** 切换位置模式 */
    fun PositionMode.toggle(): PositionMode = when (this) {
        // Declared as a member extension, so it can be called only where a GameControlView is in
        // scope as receiver.
        PositionMode.LEFT -> PositionMode.RIGHT
        PositionMode.RIGHT -> PositionMode.LEFT
    }

    // ==================== 内部实现 ====================

    /** 绑定视图 */
    private fun bindViews() {
        // Views that can be missing are held as nullable fields, and the code around them uses
        // safe calls; setupButtonListeners runs last because it needs these references.
        ivLeft = findViewById(R.id.iv_left)
        ivUp = findViewById(R.id.iv_up)
        ivRight = findViewById(R.id.iv_right)
        ivBottom = findViewById(R.id.iv_bottom)
        ivGo = findViewById(R.id.iv_go)
        ivYg = findViewById(R.id.iv_yg)
        ivYgIndictor = findViewById(R.id.iv_yg_indictor)
        ivYgQiu = findViewById(R.id.iv_yg_qiu)
        vYgTouch = findViewById(R.id.v_yg_touch)
        flJoystick = findViewById(R.id.cl_joystick)
        flButtons = findViewById(R.id.cl_buttons)
        tvBaoJia = findViewById(R.id.tv_baojia_value_1)
        setupButtonListeners()
    }

    /** 方向按钮触摸监听 */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupButtonListeners() {
        // 方向按钮：按下回调方向，抬起回调释放
        val touchListener = OnTouchListener { v, event ->
            when (event.action) {
                // The direction comes from the view id; an unknown id consumes the event without
                // any callback.
                MotionEvent.ACTION_DOWN -> {
                    val direction = when (v.id) {
                        R.id.iv_left -> Direction.LEFT
                        R.id.iv_up -> Direction.UP
                        R.id.iv_right -> Direction.RIGHT
                        R.id.iv_bottom -> Direction.DOWN
                        else -> return@OnTouchListener true
                    }
                    // Returning true from an OnTouchListener skips onTouchEvent, so the pressed
                    // state has to be set by hand.
                    v.isPressed = true
                    onControlListener?.onDirectionPress(direction)
                }

                // MOVE events are ignored, so dragging off the button keeps it pressed until UP or
                // CANCEL.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    onControlListener?.onDirectionRelease()
                }
            }
            // Consuming every event keeps the later MOVE, UP and CANCEL events coming to this
            // view.
            true
        }
        ivLeft?.setOnTouchListener(touchListener)
        ivUp?.setOnTouchListener(touchListener)
        ivRight?.setOnTouchListener(touchListener)
        ivBottom?.setOnTouchListener(touchListener)

        // 抓取按钮：按下抓取，抬起复原
        ivGo.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Any action other than DOWN, including MOVE, clears the pressed state, so a small
                // finger shift unpresses the button visually.
                v.isPressed = true
                onControlListener?.onCatchPress()
            } else {
                v.isPressed = false
            }
            true
        }
    }

    /** 更新控制方式的显示 */
    private fun updateControlMode() {
        // isVisible = false sets GONE, so the hidden container takes no layout space.
        when (controlMode) {
            ControlMode.JOYSTICK -> {
                flButtons.isVisible = false
                flJoystick.isVisible = true
            }

            ControlMode.BUTTON -> {
                flButtons.isVisible = true
                flJoystick.isVisible = false
            }
        }
    }

    /** 更新摇杆圆盘在圆盘中的位置与指示标的角度 */
    private fun updateJoystickPosition(
        touchX: Float, touchY: Float, centerX: Float, centerY: Float, maxRadius: Float
    ) {
        // Offsets are measured from the center of the touch view, in pixels.
        var dx = touchX - centerX
        var dy = touchY - centerY
        var distance = sqrt(dx * dx + dy * dy)
        // 限制在最大移动半径内
        if (distance > maxRadius) {
            // Scales the vector back onto the circle. With density 2, maxRadius is 108 px; an
            // offset of (150, 200) has distance 250 and becomes (64.8, 86.4), giving norm (0.6,
            // 0.8).
            dx = dx / distance * maxRadius
            dy = dy / distance * maxRadius
            distance = maxRadius
        }
        ivYgQiu?.translationX = dx
        ivYgQiu?.translationY = dy
        ygNormX = dx / maxRadius
        ygNormY = dy / maxRadius
        // 如果摇杆圆盘距离中心点小于最小阈值，则隐藏指示标
        val minThresholdPx = ygThresholdDp * resources.displayMetrics.density
        // At density 2 the threshold is 20 px; below it the indicator hides, but onJoystickMove
        // still reports the small values.
        if (distance < minThresholdPx) {
            ivYgIndictor?.isInvisible = true
        } else {
            ivYgIndictor?.isVisible = true
            // 计算指示标的角度，向上为0°，顺时针为正
            val angle = Math.toDegrees(atan2(dx, -dy).toDouble()).toFloat()
            ivYgIndictor?.rotation = angle
        }
        // Fires on every DOWN and MOVE, including ones inside the threshold.
        onControlListener?.onJoystickMove(ygNormX, ygNormY)
    }

    /** 更新抓取按钮位置 */
    private fun updatePosition() {
        // These casts rely on the views being direct children of this ConstraintLayout; any other
        // params type would throw ClassCastException.
        val lpFLS = flJoystick.layoutParams as LayoutParams
        val lpFLB = flButtons.layoutParams as LayoutParams
        val lpGo = ivGo.layoutParams as LayoutParams
        when (positionMode) {
            PositionMode.LEFT -> {
                lpFLS.apply {
                    // The opposite constraint is set to UNSET so each view anchors to one edge
                    // only and is not centered between both.
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.UNSET
                    marginStart = context.resources.getDimensionPixelSize(R.dimen.s18)
                    marginEnd = 0
                }
                lpFLB.apply {
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.UNSET
                    marginStart = context.resources.getDimensionPixelSize(R.dimen.s22)
                    marginEnd = 0
                }
                lpGo.apply {
                    startToStart = LayoutParams.UNSET
                    endToEnd = LayoutParams.PARENT_ID
                    marginStart = 0
                    // The catch button margin depends on controlMode: s32 in BUTTON mode and s34
                    // otherwise.
                    marginEnd = when (controlMode) {
                        ControlMode.BUTTON -> context.resources.getDimensionPixelSize(R.dimen.s32)
                        else -> context.resources.getDimensionPixelSize(R.dimen.s34)
                    }
                }
            }

            PositionMode.RIGHT -> {
                lpFLS.apply {
                    startToStart = LayoutParams.UNSET
                    endToEnd = LayoutParams.PARENT_ID
                    marginStart = 0
                    marginEnd = context.resources.getDimensionPixelSize(R.dimen.s18)
                }
                lpFLB.apply {
                    startToStart = LayoutParams.UNSET
                    endToEnd = LayoutParams.PARENT_ID
                    marginStart = 0
                    marginEnd = context.resources.getDimensionPixelSize(R.dimen.s22)
                }
                lpGo.apply {
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.UNSET
                    marginStart = when (controlMode) {
                        ControlMode.BUTTON -> context.resources.getDimensionPixelSize(R.dimen.s32)
                        else -> context.resources.getDimensionPixelSize(R.dimen.s34)
                    }
                    marginEnd = 0
                }
            }
        }
        // Assigning the params back triggers a layout pass, so the new constraints take effect.
        flJoystick.layoutParams = lpFLS
        flButtons.layoutParams = lpFLB
        ivGo.layoutParams = lpGo
    }

    /**
     * 初始化摇杆触摸事件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initJoystick() {
        // Every event is consumed, so the pad keeps receiving MOVE events after DOWN.
        vYgTouch?.setOnTouchListener { v, event ->
            handleJoystickTouch(v, event)
            true
        }
    }

    /**
     * 处理触摸事件
     */
    private fun handleJoystickTouch(v: View, event: MotionEvent) {
        // Without the indicator or the knob, touches are still consumed but do nothing.
        if (ivYgIndictor == null || ivYgQiu == null) return
        // Converted from dp on every event; at density 3 this is 162 px.
        val maxRadius = ygMaxRadiusDp * resources.displayMetrics.density
        val centerX = v.width / 2f
        val centerY = v.height / 2f
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a return animation still running from an earlier release; its end listener
                // zeroes the knob before the new position is applied.
                ygReturnAnimator?.cancel()
                ygReturnAnimator = null
                updateJoystickPosition(event.x, event.y, centerX, centerY, maxRadius)
            }

            MotionEvent.ACTION_MOVE -> {
                updateJoystickPosition(event.x, event.y, centerX, centerY, maxRadius)
            }

            // Unlike resetJoystick, this path always creates the animator, even when the knob is
            // already centered.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                ivYgIndictor?.isInvisible = true
                val startX = ivYgQiu?.translationX ?: 0f
                val startY = ivYgQiu?.translationY ?: 0f
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 150
                    addUpdateListener {
                        val fraction = it.animatedValue as Float
                        ivYgQiu?.translationX = startX * (1f - fraction)
                        ivYgQiu?.translationY = startY * (1f - fraction)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ivYgQiu?.translationX = 0f
                            ivYgQiu?.translationY = 0f
                        }
                    })
                    start()
                }
                ygReturnAnimator = animator
                ygNormX = 0f
                ygNormY = 0f
                // Fires on every UP or CANCEL, after the normalized values are zeroed.
                onControlListener?.onJoystickRelease()
            }
        }
    }
}

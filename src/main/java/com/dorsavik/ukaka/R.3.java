package com.dorsavik.ukaka;

// Each styleable array lists attribute ids; the matching index constants point into it.
public final class R {

	public static final class styleable {

		public static final int[] AnnounceView = { 0x7f04026a };
		public static final int AnnounceView_layout = 0;

		public static final int[] AutoToolbar = { 0x7f040027 };
		public static final int AutoToolbar_addStatusHeight = 0;

		public static final int[] CircleClock = { 0x01010095,
				0x01010098,
				0x7f0400c4,
				0x7f04053b };
		public static final int CircleClock_android_textSize = 0;
		public static final int CircleClock_android_textColor = 1;
		public static final int CircleClock_circleBackgroundColor = 2;
		public static final int CircleClock_unitSize = 3;

		public static final int[] CircleImageView = { 0x7f04006b,
				0x7f04006c,
				0x7f0400cd,
				0x7f0400ce,
				0x7f0400cf,
				0x7f0400d0 };
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_width = 1;
		public static final int CircleImageView_civ_border_color = 2;
		public static final int CircleImageView_civ_border_overlay = 3;
		public static final int CircleImageView_civ_border_width = 4;
		public static final int CircleImageView_civ_circle_background_color = 5;

		public static final int[] ComposeTextView = { 0x7f0400ea,
				0x7f040237,
				0x7f0402c7,
				0x7f0402c8,
				0x7f0402ca,
				0x7f0403c0,
				0x7f0403c1,
				0x7f0403c2,
				0x7f04053f };
		public static final int ComposeTextView_color = 0;
		public static final int ComposeTextView_innerGap = 1;
		public static final int ComposeTextView_leftBold = 2;
		public static final int ComposeTextView_leftSize = 3;
		public static final int ComposeTextView_leftText = 4;
		public static final int ComposeTextView_rightBold = 5;
		public static final int ComposeTextView_rightSize = 6;
		public static final int ComposeTextView_rightText = 7;
		public static final int ComposeTextView_useDeleteLine = 8;

		public static final int[] CusImageView = { 0x7f04025c,
				0x7f04025d,
				0x7f04025f,
				0x7f040260,
				0x7f040261 };
		public static final int CusImageView_ivBorderColor = 0;
		public static final int CusImageView_ivBorderWidth = 1;
		public static final int CusImageView_ivMatrix = 2;
		public static final int CusImageView_ivRaduis = 3;
		public static final int CusImageView_ivShape = 4;

		public static final int[] CustomFontTextView = { 0x7f0400a1 };
		public static final int CustomFontTextView_cfType = 0;

		public static final int[] ExpandTextView = { 0x01010095,
				0x01010098,
				0x7f04032a };
		public static final int ExpandTextView_android_textSize = 0;
		public static final int ExpandTextView_android_textColor = 1;
		public static final int ExpandTextView_maxTextLines = 2;

		public static final int[] FrameAnimiImage = { 0x7f0401b5,
				0x7f0401b6,
				0x7f0401b7 };
		public static final int FrameAnimiImage_fivDrawables = 0;
		public static final int FrameAnimiImage_fivDuration = 1;
		public static final int FrameAnimiImage_fivInterval = 2;

		public static final int[] GifHeader = { 0x01010199 };
		public static final int GifHeader_android_drawable = 0;

		public static final int[] IjkVideoView = { 0x7f0403f0 };
		public static final int IjkVideoView_scaleVideoType = 0;

		public static final int[] OverShapeImage = { 0x7f04025e,
				0x7f040260,
				0x7f040261 };
		public static final int OverShapeImage_ivColor = 0;
		public static final int OverShapeImage_ivRaduis = 1;
		public static final int OverShapeImage_ivShape = 2;

		public static final int[] PriceView = { 0x7f0400ea,
				0x7f040237,
				0x7f0402c8,
				0x7f0403a0,
				0x7f0403c1,
				0x7f04048c,
				0x7f04048d,
				0x7f0404af,
				0x7f04053f };
		public static final int PriceView_color = 0;
		public static final int PriceView_innerGap = 1;
		public static final int PriceView_leftSize = 2;
		public static final int PriceView_priceBold = 3;
		public static final int PriceView_rightSize = 4;
		public static final int PriceView_symbolBold = 5;
		public static final int PriceView_symbolText = 6;
		public static final int PriceView_text = 7;
		public static final int PriceView_useDeleteLine = 8;

		public static final int[] PriceView2 = { 0x7f040066,
				0x7f04009f,
				0x7f0400a0,
				0x7f0400eb,
				0x7f0401e4,
				0x7f0402c6,
				0x7f0402ca,
				0x7f0403bf,
				0x7f0403c2 };
		public static final int PriceView2_bold = 0;
		public static final int PriceView2_centerSize = 1;
		public static final int PriceView2_centerText = 2;
		public static final int PriceView2_color2 = 3;
		public static final int PriceView2_gap = 4;
		public static final int PriceView2_left2Size = 5;
		public static final int PriceView2_leftText = 6;
		public static final int PriceView2_right2Size = 7;
		public static final int PriceView2_rightText = 8;

		public static final int[] PwdEditText = { 0x7f040043,
				0x7f0400a6,
				0x7f0400c3,
				0x7f040153,
				0x7f04023d,
				0x7f04023e,
				0x7f0403d3,
				0x7f040417,
				0x7f040471,
				0x7f0404db,
				0x7f0404e8,
				0x7f0404ee,
				0x7f04054b };
		public static final int PwdEditText_backColor = 0;
		public static final int PwdEditText_checkedColor = 1;
		public static final int PwdEditText_circle = 2;
		public static final int PwdEditText_defaultColor = 3;
		public static final int PwdEditText_isPwd = 4;
		public static final int PwdEditText_isWaitInput = 5;
		public static final int PwdEditText_round = 6;
		public static final int PwdEditText_space = 7;
		public static final int PwdEditText_strokewidth = 8;
		public static final int PwdEditText_textColor = 9;
		public static final int PwdEditText_textLength = 10;
		public static final int PwdEditText_textSize = 11;
		public static final int PwdEditText_waitInputColor = 12;

		public static final int[] RedPacket = { 0x7f0403d7,
				0x7f0403d8,
				0x7f0403d9,
				0x7f0403da };
		public static final int RedPacket_rpCount = 0;
		public static final int RedPacket_rpMaxSize = 1;
		public static final int RedPacket_rpMinSize = 2;
		public static final int RedPacket_rpSpeed = 3;

		public static final int[] RefreshLottieHeader = { 0x7f0401b0,
				0x7f04022e };
		public static final int RefreshLottieHeader_fileName = 0;
		public static final int RefreshLottieHeader_images = 1;

		public static final int[] RoundRectangleProgressView = { 0x7f0403e8,
				0x7f0403e9,
				0x7f0403ea,
				0x7f0403eb,
				0x7f0403ec };
		public static final int RoundRectangleProgressView_rvFillColor = 0;
		public static final int RoundRectangleProgressView_rvProgress = 1;
		public static final int RoundRectangleProgressView_rvRadius = 2;
		public static final int RoundRectangleProgressView_rvStrokeColor = 3;
		public static final int RoundRectangleProgressView_rvStrokeWidth = 4;

		public static final int[] RoundTextView = { 0x7f0403db,
				0x7f0403dc,
				0x7f0403dd,
				0x7f0403de,
				0x7f0403df,
				0x7f0403e0,
				0x7f0403e1,
				0x7f0403e2,
				0x7f0403e3,
				0x7f0403e4,
				0x7f0403e5,
				0x7f0403e6,
				0x7f0403e7 };
		public static final int RoundTextView_rtvBgColor = 0;
		public static final int RoundTextView_rtvBorderColor = 1;
		public static final int RoundTextView_rtvBorderWidth = 2;
		public static final int RoundTextView_rtvFilletAll = 3;
		public static final int RoundTextView_rtvFilletBottom_left = 4;
		public static final int RoundTextView_rtvFilletBottom_right = 5;
		public static final int RoundTextView_rtvFilletTop_left = 6;
		public static final int RoundTextView_rtvFilletTop_right = 7;
		public static final int RoundTextView_rtvGradient_angle = 8;
		public static final int RoundTextView_rtvGradient_center = 9;
		public static final int RoundTextView_rtvGradient_end = 10;
		public static final int RoundTextView_rtvGradient_start = 11;
		public static final int RoundTextView_rtvSupportType = 12;

		public static final int[] ScalableVideoView = { 0x7f0403ee };
		public static final int ScalableVideoView_scalableType = 0;

		public static final int[] ShapeText = { 0x7f0401b1,
				0x7f040481,
				0x7f040482,
				0x7f040483,
				0x7f040484,
				0x7f040485,
				0x7f040486 };
		public static final int ShapeText_fillType = 0;
		public static final int ShapeText_svColor = 1;
		public static final int ShapeText_svGradient = 2;
		public static final int ShapeText_svRaduis = 3;
		public static final int ShapeText_svShape = 4;
		public static final int ShapeText_svSolidColor = 5;
		public static final int ShapeText_svStroke = 6;

		public static final int[] ShapeView = { 0x7f0401b1,
				0x7f040481,
				0x7f040482,
				0x7f040483,
				0x7f040484,
				0x7f040486 };
		public static final int ShapeView_fillType = 0;
		public static final int ShapeView_svColor = 1;
		public static final int ShapeView_svGradient = 2;
		public static final int ShapeView_svRaduis = 3;
		public static final int ShapeView_svShape = 4;
		public static final int ShapeView_svStroke = 5;

		public static final int[] SpecRectView = { 0x7f0401e6,
				0x7f0401e7,
				0x7f04045e,
				0x7f040464 };
		public static final int SpecRectView_gapCenter = 0;
		public static final int SpecRectView_gapRight = 1;
		public static final int SpecRectView_starLeft = 2;
		public static final int SpecRectView_startRight = 3;

		public static final int[] StrokeTextView = { 0x7f040067 };
		public static final int StrokeTextView_borderColor = 0;

		public static final int[] SwipeMenuLayout = { 0x7f040239,
				0x7f0402c9,
				0x7f040487 };
		public static final int SwipeMenuLayout_ios = 0;
		public static final int SwipeMenuLayout_leftSwipe = 1;
		public static final int SwipeMenuLayout_swipeEnable = 2;

		public static final int[] TimerButton = { 0x7f04013b,
				0x7f0401b2,
				0x7f040332,
				0x7f040505 };
		public static final int TimerButton_countDownInterval = 0;
		public static final int TimerButton_finishString = 1;
		public static final int TimerButton_millisInFuture = 2;
		public static final int TimerButton_tickString = 3;

		public static final int[] circleProgressBar = { 0x7f040064,
				0x7f0400c6,
				0x7f0401b4,
				0x7f0403f7 };
		public static final int circleProgressBar_betaAngle = 0;
		public static final int circleProgressBar_circleWidth = 1;
		public static final int circleProgressBar_firstColor = 2;
		public static final int circleProgressBar_secondColor = 3;
	}

	public static final class xml {

		public static final int filepaths = 0x7f130000;
		public static final int xg_network_security_config = 0x7f130007;
	}
}

/*
 * Looks up an advice string resource by name from a glucose or pressure state plus a code, and
 * builds dialogs that show a title and HTML-formatted content when a given view is tapped. A
 * caller gets a KnowledgeDialog from getDialog, then calls setDialog to store the title and
 * content and bind a click listener to the view. The tap shows the dialog, and its onCreate
 * inflates the layout, sizes it by style and fills in the stored text. The inner dialog uses the
 * outer context and writes the outer cancel field.
 */
package cyvofen.cdpm.frame;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cyvofen.cdpm.service.R;

/**
 * 提示Dialog的帮助类
 */
public class Knowledge {

	public static final int NOMAL_CONTENT_STYLE = 0;//正常文本样式
	public static final int LITTLE_CONTENT_STYLE = 1;//简短文字样式
	
	private ImageView cancel;
	private Context context;
	
	public Knowledge(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取血糖产品和血压产品所对应的知识库信息
	 * @param bloodGlucoseState 血糖状态
	 * @param bloodPressState 血压状态
	 * @return 对应的字符串资源id，没有时返回0
	 */
	public int getKnowledgeResource(int bloodGlucoseState,int bloodPressState,String code) {
		//如果是血糖产品和血压产品都有数值的情况
		if(bloodGlucoseState !=0 && bloodPressState!=0){
			// When both states are nonzero, the sugar prefix is used, giving the same name as the
			// sugar-only case; e.g. code "3" looks up blood_sugar_3. getIdentifier yields 0 when
			// no string of that name exists, so 0 means either a missing resource or both states
			// being 0.
			int id = context.getResources().getIdentifier("blood_sugar_" + code, "string", context.getPackageName()); 
			return id;
		}else if(bloodPressState !=0){
			int id = context.getResources().getIdentifier("blood_pressure_" + code, "string", context.getPackageName()); 
			return id;
		}else if(bloodGlucoseState !=0){
			int id = context.getResources().getIdentifier("blood_sugar_" + code, "string", context.getPackageName()); 
			return id;
		}
		return 0;
	}
	
	/**
	 * 创建dialog
	 */
	public KnowledgeDialog getDialog(int style) {
		return new KnowledgeDialog(style);
	}
	
	public KnowledgeDialog getDialog() {
		return new KnowledgeDialog();
	}
	
	/**
	 * 自定义的Dialog
	 */
	public class KnowledgeDialog extends Dialog {
		private String umengClickKey;//友盟统计的key
		private int title;//展示的标题
		private Spanned content;//展示的内容
		private int style;//dialog样式0:默认样式，1:简短文字样式
		
		public KnowledgeDialog(int style) {
			super(context, R.style.KnowledgeDialogStyle);
			this.style = style;
		}
		
		/**
		 * Without a style argument, style keeps its default 0 and the dialog is sized as
		 * NOMAL_CONTENT_STYLE.
		 */
		public KnowledgeDialog() {
			super(context, R.style.KnowledgeDialogStyle);
		}
		
		/**
		 * 点击弹出Dialog框，不设置友盟统计key
		 * @param view 点击的显示控件
		 * @param title 标题
		 * @param content 显示内容
		 */
		public void setDialog(View view,int title,int content){
			// The resource is parsed as HTML here, before any show, so onCreate only binds the
			// stored Spanned; this overload leaves umengClickKey unchanged, which is null on a
			// fresh dialog.
			this.title = title;
			this.content = Html.fromHtml(context.getResources().getString(content));
			setDialogView(view);
		}
		
		/**
		 * 自定义弹出
		 * @param view 点击的显示控件
		 * @param title 标题
		 * @param content 显示内容
		 * @param umengClickKey 点击产生的key
		 */
		public void setDialog(View view,int title,int content,String umengClickKey){
			this.title = title;
			this.content = Html.fromHtml(context.getResources().getString(content));
			this.umengClickKey = umengClickKey;
			setDialogView(view);
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.knowledge_dialog);
			// Sizing must follow setContentView because knowledge_dialog_layout exists only after
			// inflation. The title and content below must already be stored by setDialog, since
			// onCreate runs on the first show.
			initSize();
			cancel = (ImageView)findViewById(R.id.knowledgeDialogCancle);
			cancel.setOnClickListener(new View.OnClickListener() {
				    
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			((TextView)findViewById(R.id.dialog_title)).setText(title);
			((TextView)findViewById(R.id.dialog_content)).setText(content);
		}
		
		public void setDialogView(View view){
			setListene(view);
		}
		
		private void setListene(View view){
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Every tap on the bound view shows this same dialog instance again and logs
					// an analytics event under umengClickKey.
					show();
					MobclickAgent.onEvent(context, umengClickKey);
				}
			});
		}
		
		/**
		 * 设置dialog尺寸位置
		 */
		private void initSize(){
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.knowledge_dialog_layout);
			ViewGroup.LayoutParams lp = rl.getLayoutParams();
			Display display = getWindow().getWindowManager().getDefaultDisplay();
			// Width is 90% of the screen, and height is 90%, or 50% for LITTLE_CONTENT_STYLE; on a
			// 1080x1920 display that is 972 wide by 1728 or 960 high, written into the layout's
			// existing LayoutParams.
			lp.width = (int) (display.getWidth()*0.90);
			switch (style) {
				case NOMAL_CONTENT_STYLE:
					lp.height = (int) (display.getHeight()*0.90);
					break;
				case LITTLE_CONTENT_STYLE:
					lp.height = (int) (display.getHeight()*0.50);
					break;
				default:
					lp.height = (int) (display.getHeight()*0.90);
					break;
			}
		}
	}
}

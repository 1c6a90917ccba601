/*
 * Draws a TextView's text one character at a time so that wrapped lines stretch to the full view
 * width. onDraw resets shared fields, takes line boundaries from the framework Layout, and walks
 * the lines while advancing baselineY and lineIndex stored in fields. Each line goes to
 * drawJustifiedLine (spreads leftover width between characters), drawSpacedText (uses the current
 * charSpacing) or drawNumberedLine (a digit-and-dot prefix, then the rest). The gap returned by a
 * justified line is kept in charSpacing and reused by later unjustified lines, so drawing order
 * affects spacing. The final two lines are drawn together, and a very short final line borrows a
 * character from the line above.
 */
package com.velraria;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kit.text.TextDecoder;

import app.storage.LogUtils;
import app.support.common.util.text.StringDecoder;

public class JustifiedTextView extends TextView {

	public JustifiedTextView(Context context) {
		super(context);

	}

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);

	}


	/**
	 * Called first in every onDraw so that no position or spacing carries over from the previous
	 * frame; baselineY must start at 0 because onDraw adds the text size to it.
	 */
	private void resetState() {
		baselineY = 0;
		charSpacing = 0.0F;
		lineStart = 0;
		lineEnd = 0;
		lastLineStart = 0;
		lastLineEnd = 0;
		lineWidth = 0;
		currentLine = "";
		lastLineText = "";
		lineHeight = 0;
		lineIndex = 0;
		nextLineIndex = 0;
	}

	/**
	 * Draws each character separately and advances by its measured width plus charSpacing. A
	 * negative spacing is clamped to 0, then computeCharSpacing may shrink it. The result is
	 * written back to the field, so following lines inherit it.
	 */
	private void drawSpacedText(Canvas canvas, String text, float startX) {
		// 定义一个浮点变量 charSpacing，用于存储字符间距的值
		float charSpacing = this.charSpacing;

		// 如果 charSpacing 小于 0，表示字符间距为负数，需要将其变为 0
		if (this.charSpacing < 0.0F) {
			charSpacing = 0.0f;
		}

		// 更新 charSpacing 为新的字符间距
		this.charSpacing = charSpacing;

		// 根据传入的文本、起始位置和字符间距计算并设置新的字符间距
		this.charSpacing = computeCharSpacing(text, startX, charSpacing);

		// 遍历文本中的每个字符
		for (int i = 0; i < text.length(); i++) {
			// 获取当前字符，并将其转换为字符串
			String currentChar = String.valueOf(text.charAt(i));

			// 计算当前字符的宽度
			float charWidth = StaticLayout.getDesiredWidth(currentChar, this.getPaint());

			// 在画布上绘制当前字符
			canvas.drawText(currentChar, startX, baselineY, this.getPaint());

			// 更新下一个字符的起始位置
			startX += charWidth + this.charSpacing;
		}
	}

	/**
	 * The gap is the unused width divided among the characters; for example viewWidth 300,
	 * lineWidth 270 and 11 characters give 30 / 10 = 3 px after each character. It is computed
	 * after any leading two-space indent has been removed.
	 */
	private float drawJustifiedLine(Canvas canvas, String text, float lineWidth, int baselineY, float startX) {
		int startIndex;
		// 检查文本是否以两个空格开头
		if (this.startsWithIndent(text)) {
			// 如果是，则绘制一个特殊字符
			canvas.drawText(TextDecoder.decode(new byte[]{}, 130), startX, (float) baselineY, this.getPaint());

			// 更新 startX 为特殊字符的宽度，以便继续绘制其他字符
			startX += StaticLayout.getDesiredWidth(TextDecoder.decode(new byte[]{}, 138), this.getPaint());

			// 去掉已经绘制的特殊字符
			text = text.substring(2);
		}

		// 计算每段文本之间的额外占比
		float extraPerSegment = (viewWidth - lineWidth) / (float) (text.length() - 1);

		// 检查文本是否以两个全角空格开头
		if (text.length() > 2 && text.charAt(0) == 12288 && text.charAt(1) == 12288) {
			// 如果是，则绘制这两个字符
			String twoChars = text.substring(0, 2);
			float twoCharsWidth = StaticLayout.getDesiredWidth(twoChars, this.getPaint());
			canvas.drawText(twoChars, startX, (float) baselineY, this.getPaint());
			startX += twoCharsWidth;

			// 从 startIndex 开始绘制后面的字符
			startIndex = 2;
		} else {
			// 如果不是，则从 0 开始绘制
			startIndex = 0;
		}

		// 遍历 text 中的每个字符，并在画布上绘制
		for (int i = startIndex; i < text.length(); ++i) {
			// Every character, the last one included, advances startX by its width plus the gap;
			// nothing is drawn after the last character, so the trailing gap has no effect.
			String charStr = String.valueOf(text.charAt(i));
			float charWidth = StaticLayout.getDesiredWidth(charStr, this.getPaint());

			// 在画布上绘制当前字符
			canvas.drawText(charStr, startX, (float) baselineY, this.getPaint());
			startX += charWidth + extraPerSegment;
		}

		// 返回每段文本之间的额外占比
		return extraPerSegment;
	}


	/**
	 * Needs more than three characters, so at least two remain after drawJustifiedLine removes the
	 * two leading spaces.
	 */
	private boolean startsWithIndent(String line) {
		if (line.length() > 3) {
			// 检查文本是否以两个空格开头
			if (line.charAt(0) == 32 && line.charAt(1) == 32) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches only a single digit followed by '.', with at least one more character after it. For
	 * example "1.abc" matches, while "12.x" does not because its second character is '2'.
	 */
	private boolean startsWithNumbering(String line) {
		if (line == null) {
			return false; // 如果传入的字符串为空，直接返回 false
		}
		return !line.isEmpty() && line.length() > 2 && Character.isDigit(line.charAt(0)) && line.charAt(1) == '.';
	}

	/**
	 * The prefix is drawn at x = 0 and the rest starts right after it. The prefix width is the sum
	 * of its two characters measured separately, the same per-character measurement the other draw
	 * methods use. Both callers pass the baselineY field as y, so the prefix and the rest share
	 * one baseline.
	 */
	private void drawNumberedLine(Canvas canvas, String line, float y) {
		if (line == null || line.isEmpty() || line.length() < 2) {
			return; // 确保字符串至少有两个字符
		}

		String prefix = line.substring(0, 2); // 获取序号和点号
		String rest = line.substring(2); // 获取剩余的文本

		// 绘制序号和点号
		canvas.drawText(prefix, 0, y, this.getPaint());
		// 计算绘制后的宽度
		float prefixWidth = StaticLayout.getDesiredWidth(prefix.substring(0, 1), this.getPaint())
				+ StaticLayout.getDesiredWidth(prefix.substring(1, 2), this.getPaint());

		// 从序号列之后开始绘制其余内容
		if (isWrapped(rest) && (lineIndex != lineCount - 1)) {
			// 仅在非最后一行进行两端对齐
			charSpacing = drawJustifiedLine(canvas, rest, lineWidth, baselineY, prefixWidth);
		} else {
			// 最后一行或不需要对齐时直接绘制
			drawSpacedText(canvas, rest, prefixWidth);
		}
	}

	/**
	 * Layout line ends include a trailing '\n' when a paragraph ends there, so such lines count as
	 * not wrapped and are not stretched. The final line of text has no '\n', which is why callers
	 * also check the line index.
	 */
	private boolean isWrapped(String line) {
		return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
	}

	/**
	 * Sums each character's width plus the spacing, starting from startX, then adds the last
	 * character's width again as a margin. If that reaches viewWidth, two thirds of the spacing is
	 * returned; for example a spacing of 3 becomes 2. A null or empty line returns the spacing
	 * unchanged.
	 */
	private float computeCharSpacing(String line, float startX, float defaultCharSpacing) {
		//获取每行内容的总宽度
		if (line != null && !TextUtils.isEmpty(line)) {
			float endX = startX;
			float lastCharWidth = StaticLayout.getDesiredWidth(line.substring(line.length() - 1), this.getPaint());

			for (int i = 0; i < line.length(); ++i) {
				String currentChar = String.valueOf(line.charAt(i));
				endX += StaticLayout.getDesiredWidth(currentChar, this.getPaint()) + defaultCharSpacing;
			}

			// 超出视图宽度时缩小字符间距
			if (endX + lastCharWidth >= viewWidth) {
				return defaultCharSpacing - defaultCharSpacing / 3.0F;
			}
		}
		return defaultCharSpacing;
	}

	/**
	 * Set from getMeasuredWidth on every draw; the target width for justification.
	 */
	private int viewWidth;
	/**
	 * Y coordinate of the baseline for the line being drawn; it grows by lineHeight after each
	 * line.
	 */
	private int baselineY;
	/**
	 * Shared spacing. It is written by drawJustifiedLine through its callers and by
	 * drawSpacedText, and read by drawSpacedText.
	 */
	private float charSpacing = 0.0F;
	private int lineCount;
	private int lineStart;
	private int lineEnd;
	private int lastLineStart;
	private int lastLineEnd;
	private float lineWidth;
	private String currentLine;
	private String lastLineText;
	private int lineHeight;
	private int lineIndex = 0;
	private int nextLineIndex = 0;

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	@Override
	public void onDraw(Canvas canvas) {
		resetState();
		TextPaint textPaint = getPaint();

		// 设置 TextPaint 的颜色为当前文本颜色
		textPaint.setColor(getCurrentTextColor());
		// 设置 TextPaint 的 drawableState 为与此 TextView 相同的状态
		textPaint.drawableState = getDrawableState();
		// Measured width is read on each draw, so a resize takes effect on the next frame.
		viewWidth = getMeasuredWidth();

		// 获取文本的全部内容，并转换为字符串表示
		String text = getText().toString();
		// 将基线位置向下移动文本的大小
		baselineY += getTextSize();
		LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 27) + (text != null ? text.length() + "" : StringDecoder.decode(new byte[]{}, 79)));

		Layout layout = getLayout();
		// Before the first layout pass there is no Layout, so nothing is drawn.
		if (layout == null) {
			return;
		}

		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// 计算每行的文本高度
		lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
		// 根据行间距计算实际行高
		lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
		// 获取文本的总行数
		lineCount = layout.getLineCount();
		String log = StringDecoder.decode(new byte[]{}, 16) + lineCount;
		LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 192), log);

		// A single line is drawn in one call, with no justification.
		if (lineCount == 1) {
			canvas.drawText(text, 0.0F, (float) baselineY, getPaint());
			return;
		}

		if (lineCount > 1) {
			// 检查文本是否有两行，并且是否需要处理数字编号
			boolean hasNumberAtStart = (lineCount == 2);

			while (true) {
				if (lineIndex >= lineCount) {
					return;
				}

				nextLineIndex = lineIndex + 1;

				// With two or more lines, this branch always runs when lineIndex reaches the
				// second-to-last line, so the loop ends here after drawing both remaining lines.
				if (nextLineIndex == lineCount - 1) {
					LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 204));
					lineStart = layout.getLineStart(lineIndex);
					lineEnd = layout.getLineEnd(lineIndex);
					lastLineStart = layout.getLineStart(nextLineIndex);
					lastLineEnd = layout.getLineEnd(nextLineIndex);
					String lastLineLog = TextDecoder.decode(new byte[]{}, 151) + lineStart + StringDecoder.decode(new byte[]{}, 157) + lineEnd;
					LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 9), lastLineLog);
					String thirdLastLineLog = TextDecoder.decode(new byte[]{}, 0) + lastLineStart + StringDecoder.decode(new byte[]{}, 108) + lastLineEnd + TextDecoder.decode(new byte[]{}, 246) + (lastLineEnd - lastLineStart);
					LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 169), thirdLastLineLog);

					// If the final line has fewer than three characters, the last character of the
					// line above moves down to it. For example, lines "abcdefgh" and "ij" become
					// "abcdefg" and "hij". The width is measured over the shortened range, so the
					// justification gap grows to match.
					if (lastLineEnd - lastLineStart < 3) {
						LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 30));
						lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd - 1, getPaint());
						currentLine = text.substring(lineStart, lineEnd - 1);
						lastLineText = text.substring(lastLineStart - 1, lastLineEnd);
						String lastLineTextLog = TextDecoder.decode(new byte[]{}, 163) + lastLineText + TextDecoder.decode(new byte[]{}, 66) + currentLine + TextDecoder.decode(new byte[]{}, 102) + lineWidth;
						LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 178), lastLineTextLog);
					} else {
						LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 66));
						lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
						currentLine = text.substring(lineStart, lineEnd);
						lastLineText = text.substring(lastLineStart, lastLineEnd);
						String currentLineLog = TextDecoder.decode(new byte[]{}, 22) + lastLineText + StringDecoder.decode(new byte[]{}, 147) + currentLine + TextDecoder.decode(new byte[]{}, 80) + lineWidth;
						LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 116), currentLineLog);
					}

					if (hasNumberAtStart && startsWithNumbering(currentLine)) {
						LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 166), TextDecoder.decode(new byte[]{}, 36));
						String numberLog = StringDecoder.decode(new byte[]{}, 210) + currentLine + StringDecoder.decode(new byte[]{}, 225) + lineWidth + StringDecoder.decode(new byte[]{}, 158) + baselineY;
						LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 102), numberLog);
						drawNumberedLine(canvas, currentLine, baselineY);
					} else {
						charSpacing = drawJustifiedLine(canvas, currentLine, lineWidth, baselineY, 0);
					}

					baselineY += lineHeight;
					// The final line is never stretched. It uses whatever charSpacing the previous
					// line left behind.
					drawSpacedText(canvas, lastLineText, 0);
					return;
				}

				lineStart = layout.getLineStart(lineIndex);
				lineEnd = layout.getLineEnd(lineIndex);
				lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
				String startEndLog = TextDecoder.decode(new byte[]{}, 81) + (lineEnd - lineStart) + TextDecoder.decode(new byte[]{}, 18) + lineStart + StringDecoder.decode(new byte[]{}, 217) + lineEnd;
				LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 248), startEndLog);
				currentLine = text.substring(lineStart, lineEnd);

				// A numbered prefix is recognised only on the first line. Later lines that start
				// with a digit and a dot are drawn as ordinary text.
				if (lineIndex == 0 && startsWithNumbering(currentLine)) {
					LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 136), TextDecoder.decode(new byte[]{}, 56));
					String numberLogFirstLine = StringDecoder.decode(new byte[]{}, 215) + currentLine + StringDecoder.decode(new byte[]{}, 124) + lineWidth + TextDecoder.decode(new byte[]{}, 182) + baselineY;
					LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 58), numberLogFirstLine);
					drawNumberedLine(canvas, currentLine, baselineY);
				} else if (isWrapped(currentLine) && (lineIndex != lineCount - 1)) {
					charSpacing = drawJustifiedLine(canvas, currentLine, lineWidth, baselineY, 0);
				} else {
					drawSpacedText(canvas, currentLine, 0);
				}

				// The baseline and index advance only after the line is drawn, so each line uses
				// its own baseline.
				baselineY += lineHeight;
				lineIndex++;
			}
		}
	}

}

/*
 * Callback fired when a single WordButton is clicked.
 */
package qqh.zhl.idiom.model;

/**
 * 单个文字按钮点击服务接口
 */
public interface IButtonClickListener {
    void onWordButtonClick(WordButton wordButton);
}

// Stand-in for the maker's dialog library (com.test.dialognew): the callbacks its rate and
// feedback dialogs report to. See DialogLib.kt for the order they come in.
package com.test.dialognew

interface DialogNewInterface {
    fun onCancel()
    fun onCancelFb()
    fun onRate()
    fun onFB(fbParam: String)
}

interface RateCallback {
    fun onFBShow()

    /** A star tap (1..5); 10 stands for the close tap on the feedback part. */
    fun onClickStar(count: Int)
    fun onFBChoose(text: String)
    fun onSendFB(text: String)
}

interface FeedbackCallback {
    fun onFeedback(content: String)
}

/*
 * Keeps a stack of e items; dismissAll calls c() on each, from bottom to top, and then empties the
 * stack.
 */
package app.core;

import com.alipay.sdk.widget.e;

import java.util.Stack;

public class ActionStack
{
  public Stack<e> items = new Stack<>();
  
  public void dismissAll()
  {
    if (isEmpty()) {
      return;
    }
    for (e item : items) {
      item.c();
    }
    items.clear();
  }
  
  public boolean isEmpty()
  {
    return items.isEmpty();
  }
  
  public e pop()
  {
    return items.pop();
  }
  
  public void push(e parame)
  {
    items.push(parame);
  }
}

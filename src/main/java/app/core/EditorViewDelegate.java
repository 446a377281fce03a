/*
 * Forwards a custom view's drawing, measuring, attribute loading and touch input to helpers built
 * around one shared EditorModel. The constructor hands that model to the renderer and the
 * attribute reader, and measure passes it to the size calculator. Values read by init therefore
 * feed later measuring and drawing.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

public class EditorViewDelegate
{
  private AttributeReader attributeReader;
  private EditorModel model;
  private CanvasRenderer renderer;
  private SizeCalculator sizer;
  
  public EditorViewDelegate()
  {
    EditorModel localModel = model = new EditorModel();
    renderer = new CanvasRenderer(localModel);
    sizer = new SizeCalculator();
    attributeReader = new AttributeReader(model);
  }
  
  public void draw(@NonNull Canvas paramCanvas)
  {
    renderer.draw(paramCanvas);
  }
  
  @NonNull
  public EditorModel getModel()
  {
    // Creates a new model only when the field is null; the renderer and the reader keep the
    // instance they were given in the constructor.
    if (model == null) {
      model = new EditorModel();
    }
    return model;
  }
  
  public void init(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet)
  {
    attributeReader.read(paramContext, paramAttributeSet);
  }
  
  public Pair<Integer, Integer> measure(int paramInt1, int paramInt2)
  {
    return sizer.measure(model, paramInt1, paramInt2);
  }
  
  public void setCallback(@Nullable EditorCallback paramEditorCallback)
  {
    renderer.setCallback(paramEditorCallback);
  }
  
  public void setListener(@Nullable CanvasRenderer.RendererListener paramRendererListener)
  {
    renderer.setListener(paramRendererListener);
  }
  
  public void setTouchEvent(@Nullable MotionEvent paramMotionEvent)
  {
    // A null event is passed straight to the renderer.
    renderer.handleTouch(paramMotionEvent);
  }
}

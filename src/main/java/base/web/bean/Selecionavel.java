package base.web.bean;

public interface Selecionavel {
	
	public void setSelecionado(boolean naoDelete);
	public boolean isSelecionado();
}

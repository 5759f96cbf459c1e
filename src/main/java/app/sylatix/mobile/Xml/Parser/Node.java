/*
 * One parsed element: its name, its text Value, its attributes as ChildNode entries, its nested
 * child Nodes and a numeric ID set by the parser. Each lookup by name scans in insertion order and
 * returns the first match, or null when nothing matches.
 */
package app.sylatix.mobile.Xml.Parser;

import java.util.ArrayList;

public class Node {

	public String Name;
	
	public String Value;
	
	private ArrayList<ChildNode> ChildNodes;
	
	private ArrayList<Node> Nodes;
	
	/**
	 * Stays 0 until SetNodeID is called; XmlParser numbers nodes starting from 1.
	 */
	private int NodeID;
	
	
	
	public Node(){
		Initialize();
	}
	
	public Node(String name, String value){
		Name = name;
		Value = value;
		Initialize();
	}
	
	
	/**
	 * Both constructors call this, so the two lists are never null.
	 */
	private void Initialize(){
		ChildNodes = new ArrayList<ChildNode>();
		Nodes = new ArrayList<Node>();
	}
	
	
	
	public void SetNodeID(int nodeID){
		NodeID = nodeID;
	}
	
	public int GetNodeID(){
		return NodeID;
	}
	
	
	public void AddNode(Node n){
		Nodes.add(n);
	}
	
	public void AddNode(String name, String value){
		Node n = new Node(name, value);
		Nodes.add(n);
	}
	
	/**
	 * Searches direct children only, not deeper descendants.
	 */
	public Node GetNode(String name){
		Node node = null;
		
		for(int i=0;i<Nodes.size();i++){
			if(Nodes.get(i).Name.equals(name)){
				node = Nodes.get(i);
				break;
			}
		}
		
		return node;
	}
	
	public void AddChildNode(ChildNode cn){
		ChildNodes.add(cn);
	}
	
	public void AddChildNode(String name, String value){
		ChildNode cn = new ChildNode(name, value);
		ChildNodes.add(cn);
	}
	
	
	public ChildNode GetChildNode(String name){
		ChildNode node = null;
		
		for(int i=0;i<ChildNodes.size();i++){
			if(ChildNodes.get(i).Name.equals(name)){
				node = ChildNodes.get(i);
				break;
			}
		}
		
		return node;
	}
	
	/**
	 * Returns null both when the attribute is absent and when its stored value is null.
	 */
	public String GetChildNodeValue(String name){
		String value = null;
		
		for(int i=0;i<ChildNodes.size();i++){
			if(ChildNodes.get(i).Name.equals(name)){
				value = ChildNodes.get(i).Value;
				break;
			}
		}
		
		return value;
	}
}
